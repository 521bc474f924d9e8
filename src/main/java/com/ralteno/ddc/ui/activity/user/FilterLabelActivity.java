/*
 * Shows a fixed grid of colored labels, chosen by the current user's sex, lets the user pick one,
 * and returns the choice to the caller. initView seeds selectedLabels from the comma-separated
 * "lavels" intent extra, then builds alternating three- and two-label rows whose click listeners
 * add to or remove from that same list. findSelectedIndex is the lookup that every row and
 * listener uses. The save button's submitResult either shows a one-label limit dialog, or joins
 * the list with commas into a "lavels" result extra with RESULT_OK and closes. The back button
 * closes without calling setResult.
 */
package com.ralteno.ddc.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.DevShapeUtils;
import unnamed.GradientBackgroundBuilder;
import unnamed.LabelRepository;
import unnamed.MvpView;
import unnamed.OnDialogBindListener;
import unnamed.UserManager;
import unnamed.UserPresenter;

public class FilterLabelActivity extends BaseMvpActivity<UserPresenter> implements MvpView {


    /**
     * These header views and the row container are assigned by FilterLabelActivity_ViewBinding
     * when ButterKnife.bind runs in onCreate, and they hold null until then.
     */
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.autoLinefeedLayout)
    public LinearLayout autoLinefeedLayout;


    /**
     * Read once in initView, where only its user's sex is used, to pick which label set is shown.
     */
    public LoginBean loginBean;
    /**
     * Only one of maleLabels and femaleLabels is filled, depending on the sex check in initView.
     */
    public List<String> maleLabels = new ArrayList<>();
    public List<String> femaleLabels = new ArrayList<>();
    /**
     * Background colours parallel to the label list: the label at index i is painted with
     * labelIcons.get(i), so this list needs at least as many entries as the rows read, which is
     * 15.
     */
    public List<String> labelIcons = new ArrayList<>();
    /**
     * Current selection in click order, shared by every row listener, findSelectedIndex and
     * submitResult. A name repeated in the incoming extra is stored twice.
     */
    public List<String> selectedLabels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_label;
    }

    /**
     * The MvpView callbacks below have empty bodies, so presenter results, errors and loading
     * states cause no change on this screen.
     */
    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> object) {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> object) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the @BindView fields and the @OnClick handler, so any code that reads ivTopBack,
        // tvTopTitle, tvTopRight or autoLinefeedLayout needs this to have run first.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The header gets a back arrow and a right-hand save button, and a tap on the save button
        // reaches submitResult through onViewClicked.
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("标签筛选");
        tvTopRight.setText("保存");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);

        loginBean = UserManager.getCurrentLoginInfo();
        // For example, "a,b" gives ["a","b"], and a missing or empty extra leaves selectedLabels
        // empty; String.split drops trailing empty strings, so "a," gives ["a"]. This step must
        // come before the rows are built, because each row checks findSelectedIndex to show its
        // initial tick.
        String lavels = getIntent().getStringExtra("lavels");
        if (!TextUtils.isEmpty(lavels)) {
            List<String> list = Arrays.asList(lavels.split(","));
            if (list != null && list.size() > 0) {
                selectedLabels.addAll(list);
            }

        }

        labelIcons.addAll(LabelRepository.getInstance().getLabelColors());
        // A sex value of 2 picks femaleLabels and any other value picks maleLabels. getAppUser()
        // is called without a null check, so login info must be present.
        if (loginBean.getAppUser().getSex() == 2) {   //女性
            // The six rows take indices 0-2, 3-4, 5-7, 8-9, 10-12 and 13-14, so the list needs at
            // least 15 labels or get throws IndexOutOfBoundsException, and any entries past 14 are
            // not shown.
            femaleLabels.addAll(LabelRepository.getInstance().getFemaleLabels());

            // Rows alternate between three and two labels
            addThreeLabelRow(femaleLabels, 0);
            addTwoLabelRow(femaleLabels, 3);
            addThreeLabelRow(femaleLabels, 5);
            addTwoLabelRow(femaleLabels, 8);
            addThreeLabelRow(femaleLabels, 10);
            addTwoLabelRow(femaleLabels, 13);
        } else {//男性
            maleLabels.addAll(LabelRepository.getInstance().getMaleLabels());
            // This branch uses the same six-row layout and the same 15-label minimum as the female
            // branch.
            addThreeLabelRow(maleLabels, 0);
            addTwoLabelRow(maleLabels, 3);
            addThreeLabelRow(maleLabels, 5);
            addTwoLabelRow(maleLabels, 8);
            addThreeLabelRow(maleLabels, 10);
            addTwoLabelRow(maleLabels, 13);
        }


    }


    /**
     * Inflates one item_label_1 row that shows the labels at index, index+1 and index+2. Each
     * label gets its colour from labelIcons, a tick if it is already selected, and a toggle
     * listener; the row is then appended to autoLinefeedLayout, so rows stack in call order.
     */
    @SuppressLint("CheckResult")
    public void addThreeLabelRow(List<String> labels, int index) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Because the parent is null, the layout_ attributes on the row's root in the XML are not
        // applied, and addView later gives the row the container's default params.
        View labelView = inflater.inflate(R.layout.item_label_1, null, false);
        ThreeLabelHolder holder = new ThreeLabelHolder(labelView);
        //标签一
        String label1 = labels.get(index);
        holder.label1Name.setText(label1);
        // The initial tick mirrors selectedLabels at build time, and after that only this label's
        // own listener changes it.
        if (findSelectedIndex(label1) != -1) {
            holder.label1Choose.setVisibility(View.VISIBLE);
        } else {
            holder.label1Choose.setVisibility(View.GONE);
        }


        // Each label gets its own drawable, with a corner radius of 6 and the colour at the same
        // index as the label.
        GradientBackgroundBuilder builder1 = DevShapeUtils.newGradientBuilder(0);
        builder1.setCornerRadius(6.0F);
        builder1.setSolidColor(labelIcons.get(index));
        builder1.applyTo(holder.label1Name);

        holder.label1Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is looked up by its displayed text, so two labels with the same text
                // share one selection entry.
                int selectedPosition1 = findSelectedIndex(holder.label1Name.getText().toString());//点击的是已经选中的itme
                // When the label is already selected, remove(int) drops the first matching entry
                // by position and the tick is hidden.
                if (-1 != selectedPosition1) {
                    selectedLabels.remove(selectedPosition1);
                    holder.label1Choose.setVisibility(View.GONE);

                } else {

                    // Adding is refused only when exactly one label is selected. In that case the
                    // dialog states the one-label limit, hides its right button and divider, and
                    // its left button only dismisses it. From zero selected, the label is added,
                    // for example size 0 becomes 1, and the next click on an unselected label
                    // opens the dialog.
                    if (selectedLabels.size() == 1) {
                        DialogManager.getInstance().showTwoButtonHint(FilterLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View v, CustomDialog baseDialog) {
                                if (v.getId() == R.id.tv_left) {
                                    baseDialog.dismiss();
                                }
                            }
                        });

                    } else {
                        selectedLabels.add(holder.label1Name.getText().toString());
                        holder.label1Choose.setVisibility(View.VISIBLE);
                    }

                }


            }
        });


        //标签二
        String label2 = labels.get(index + 1);
        // The second and third labels repeat the first label's display, colour and toggle logic at
        // index+1 and index+2.
        holder.label2Name.setText(label2);
        if (findSelectedIndex(label2) != -1) {
            holder.label2Choose.setVisibility(View.VISIBLE);
        } else {
            holder.label2Choose.setVisibility(View.GONE);
        }


        GradientBackgroundBuilder builder2 = DevShapeUtils.newGradientBuilder(0);
        builder2.setCornerRadius(6.0F);
        builder2.setSolidColor(labelIcons.get(index + 1));
        builder2.applyTo(holder.label2Name);

        holder.label2Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int selectedPosition2 = findSelectedIndex(holder.label2Name.getText().toString());//点击的是已经选中的itme
                if (-1 != selectedPosition2) {
                    selectedLabels.remove(selectedPosition2);
                    holder.label2Choose.setVisibility(View.GONE);

                } else {

                    if (selectedLabels.size() == 1) {
                        DialogManager.getInstance().showTwoButtonHint(FilterLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View v, CustomDialog baseDialog) {
                                if (v.getId() == R.id.tv_left) {
                                    baseDialog.dismiss();
                                }
                            }
                        });

                    } else {

                        selectedLabels.add(holder.label2Name.getText().toString());
                        holder.label2Choose.setVisibility(View.VISIBLE);
                    }

                }


            }
        });


        //标签三
        String label3 = labels.get(index + 2);
        holder.label3Name.setText(label3);
        if (findSelectedIndex(label3) != -1) {
            holder.label3Choose.setVisibility(View.VISIBLE);
        } else {
            holder.label3Choose.setVisibility(View.GONE);
        }


        GradientBackgroundBuilder builder3 = DevShapeUtils.newGradientBuilder(0);
        builder3.setCornerRadius(6.0F);
        builder3.setSolidColor(labelIcons.get(index + 2));
        builder3.applyTo(holder.label3Name);

        holder.label3Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int selectedPosition3 = findSelectedIndex(holder.label3Name.getText().toString());//点击的是已经选中的itme
                if (-1 != selectedPosition3) {
                    selectedLabels.remove(selectedPosition3);
                    holder.label3Choose.setVisibility(View.GONE);

                } else {
                    if (selectedLabels.size() == 1) {
                        DialogManager.getInstance().showTwoButtonHint(FilterLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, (dialogHolder, clickedView, baseDialog) -> {
                            if (clickedView.getId() == R.id.tv_left) {
                                baseDialog.dismiss();
                            }
                        });

                    } else {

                        selectedLabels.add(holder.label3Name.getText().toString());
                        holder.label3Choose.setVisibility(View.VISIBLE);
                    }

                }


            }
        });

        // The row is attached only after all three listeners are set.
        autoLinefeedLayout.addView(holder.rootView);
    }


    /**
     * Works like addThreeLabelRow, but uses item_label_2 and only the labels at index and index+1,
     * with the same 1-based view ids.
     */
    @SuppressLint("CheckResult")
    public void addTwoLabelRow(List<String> labels, int index) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View labelView = inflater.inflate(R.layout.item_label_2, null, false);
        TwoLabelHolder holder = new TwoLabelHolder(labelView);
        //标签一
        String label1 = labels.get(index);
        holder.label1Name.setText(label1);
        if (findSelectedIndex(label1) != -1) {
            holder.label1Choose.setVisibility(View.VISIBLE);
        } else {
            holder.label1Choose.setVisibility(View.GONE);
        }


        GradientBackgroundBuilder builder1 = DevShapeUtils.newGradientBuilder(0);
        builder1.setCornerRadius(6.0F);
        builder1.setSolidColor(labelIcons.get(index));
        builder1.applyTo(holder.label1Name);

        holder.label1Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int selectedPosition1 = findSelectedIndex(holder.label1Name.getText().toString());//点击的是已经选中的itme
                if (-1 != selectedPosition1) {
                    selectedLabels.remove(selectedPosition1);
                    holder.label1Choose.setVisibility(View.GONE);

                } else {

                    // This is the same one-label limit as in the three-label rows: the dialog
                    // appears only when the selection size is exactly 1.
                    if (selectedLabels.size() == 1) {
                        DialogManager.getInstance().showTwoButtonHint(FilterLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View v, CustomDialog baseDialog) {
                                if (v.getId() == R.id.tv_left) {
                                    baseDialog.dismiss();
                                }
                            }
                        });

                    } else {
                        selectedLabels.add(holder.label1Name.getText().toString());
                        holder.label1Choose.setVisibility(View.VISIBLE);
                    }

                }


            }
        });


        //标签二
        String label2 = labels.get(index + 1);
        holder.label2Name.setText(label2);
        if (findSelectedIndex(label2) != -1) {
            holder.label2Choose.setVisibility(View.VISIBLE);
        } else {
            holder.label2Choose.setVisibility(View.GONE);
        }


        GradientBackgroundBuilder builder2 = DevShapeUtils.newGradientBuilder(0);
        builder2.setCornerRadius(6.0F);
        builder2.setSolidColor(labelIcons.get(index + 1));
        builder2.applyTo(holder.label2Name);

        holder.label2Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int selectedPosition2 = findSelectedIndex(holder.label2Name.getText().toString());//点击的是已经选中的itme
                if (-1 != selectedPosition2) {
                    selectedLabels.remove(selectedPosition2);
                    holder.label2Choose.setVisibility(View.GONE);

                } else {

                    if (selectedLabels.size() == 1) {
                        DialogManager.getInstance().showTwoButtonHint(FilterLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View v, CustomDialog baseDialog) {
                                if (v.getId() == R.id.tv_left) {
                                    baseDialog.dismiss();
                                }
                            }
                        });

                    } else {
                        selectedLabels.add(holder.label2Name.getText().toString());
                        holder.label2Choose.setVisibility(View.VISIBLE);
                    }

                }


            }
        });


        autoLinefeedLayout.addView(holder.rootView);
    }




    /**
     * Linear search by equals over selectedLabels that returns the first matching position, or -1
     * if none matches. For example, with ["a","b"], "b" gives 1 and "c" gives -1. Listeners pass
     * this int to remove, so it removes by position, not by value.
     */
    public int findSelectedIndex(String selectedItem) {
        for (int i = 0; i < selectedLabels.size(); i++) {
            if (selectedLabels.get(i).equals(selectedItem)) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Caches the three name/tick view pairs of an item_label_1 row: the name views carry the text
     * and colour, and the tick views show the selected state.
     */
    public static class ThreeLabelHolder {
        public View rootView;
        public TextView label1Name;
        public ImageView label1Choose;
        public TextView label2Name;
        public ImageView label2Choose;
        public TextView label3Name;
        public ImageView label3Choose;

        /**
         * The ids are looked up inside rootView, so each inflated row gets its own set of views.
         */
        public ThreeLabelHolder(View rootView) {
            this.rootView = rootView;
            this.label1Name = (TextView) rootView.findViewById(R.id.tv_label_name_1);
            this.label1Choose = (ImageView) rootView.findViewById(R.id.iv_label_choose_1);
            this.label2Name = (TextView) rootView.findViewById(R.id.tv_label_name_2);
            this.label2Choose = (ImageView) rootView.findViewById(R.id.iv_label_choose_2);
            this.label3Name = (TextView) rootView.findViewById(R.id.tv_label_name_3);
            this.label3Choose = (ImageView) rootView.findViewById(R.id.iv_label_choose_3);
        }
    }


    /**
     * The two-pair counterpart of ThreeLabelHolder for item_label_2 rows, using the same _1 and _2
     * ids.
     */
    public static class TwoLabelHolder {
        public View rootView;
        public TextView label1Name;
        public ImageView label1Choose;
        public TextView label2Name;
        public ImageView label2Choose;


        public TwoLabelHolder(View rootView) {
            this.rootView = rootView;
            this.label1Name = (TextView) rootView.findViewById(R.id.tv_label_name_1);
            this.label1Choose = (ImageView) rootView.findViewById(R.id.iv_label_choose_1);
            this.label2Name = (TextView) rootView.findViewById(R.id.tv_label_name_2);
            this.label2Choose = (ImageView) rootView.findViewById(R.id.iv_label_choose_2);

        }
    }


    /**
     * Reached through the binding class's debouncing listeners: the back view finishes, and the
     * save view runs submitResult.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                submitResult();
                break;
        }
    }


    /**
     * More than one selected label can only come from an incoming extra that held several names.
     * In that case the limit dialog is shown and the screen stays open.
     */
    public final void submitResult() {
        if (selectedLabels.size() > 1) {
            DialogManager.getInstance().showTwoButtonHint(FilterLabelActivity.this, true, new OnDialogBindListener() {
                @Override
                public void onBind(DialogViewHolder holder) {
                    holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                    holder.getView(R.id.tv_right).setVisibility(View.GONE);
                    holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                    holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                }
            }, (holder, v, baseDialog) -> {
                if (v.getId() == R.id.tv_left) {
                    baseDialog.dismiss();
                }
            });
        } else {
            // The names are joined with a trailing comma, which is then cut off. For example,
            // ["a"] builds "a," and yields "a", while no selection skips the cut and yields a
            // zero-length string.
            String labelNew = "";
            for (String name : selectedLabels) {
                labelNew += name + ",";
            }
            if (labelNew.length() != 0) {
                labelNew = labelNew.substring(0, labelNew.length() - 1);
            }
            CommonUtils.logDebug("labelNew==========" + labelNew);

            // The result uses the same "lavels" key that initView reads.
            Intent intent = new Intent();
            intent.putExtra("lavels", labelNew);
            setResult(RESULT_OK, intent);
            finish();
        }


    }


}
