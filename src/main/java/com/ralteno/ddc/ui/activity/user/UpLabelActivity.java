/*
 * Lets the user pick at most three labels from a fixed grid and returns the picks to the calling
 * activity as one comma-joined string. The caller's current labels arrive as a comma-separated
 * extra and are split into selectedLabels. initView then builds six rows of alternating three and
 * two tiles from the label list for the user's sex, and tiles whose names are already in
 * selectedLabels start checked. Each tile's click listener toggles its name in selectedLabels and
 * its check icon, and shows a one-button hint instead of adding a fourth name. The save button
 * joins selectedLabels with commas and returns it with RESULT_OK.
 */
package com.ralteno.ddc.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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

import unnamed.CustomDialog;
import unnamed.DialogClickListener;
import unnamed.DialogManager;
import unnamed.DialogViewHolder;
import unnamed.DevShapeUtils;
import unnamed.GradientBackgroundBuilder;
import unnamed.CommonUtils;
import unnamed.LabelRepository;
import unnamed.MvpView;
import unnamed.OnDialogBindListener;
import unnamed.UserManager;
import unnamed.UserPresenter;

/**
 * 更新标签
 */
public class UpLabelActivity extends BaseMvpActivity<UserPresenter> implements MvpView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.autoLinefeedLayout)
    public LinearLayout autoLinefeedLayout;

    /**
     * Read once in initView; only the user's sex is used here, to choose which label list fills
     * the grid.
     */
    public LoginBean loginBean;

    /**
     * Copies of the repository lists, read by position: a row started at startIndex shows entries
     * startIndex, startIndex+1 and, for three-tile rows, startIndex+2.
     */
    public List<String> maleLabels = new ArrayList<>();
    public List<String> femaleLabels = new ArrayList<>();
    /**
     * Read with the same position as the label, so tile i is painted with color i; needs at least
     * as many entries as the grid shows.
     */
    public List<String> labelColors = new ArrayList<>();//标签背景色
    /**
     * Names in the order they were picked; the tile listeners add and remove entries here, and
     * submit joins them into the result.
     */
    public List<String> selectedLabels = new ArrayList<>(); //已选标签

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_label;
    }

    /**
     * The MvpView callbacks are left empty; this class makes no presenter request of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> response) {

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> response) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * The request code 101 lets the caller match the result in onActivityResult, where submit's
     * "lavels" extra holds the new list. For example, intitdata "a,b" preselects the tiles named a
     * and b.
     */
    public static void start(Activity activity, String intitdata) {
        Intent starter = new Intent(activity, UpLabelActivity.class);
        starter.putExtra("lavels", intitdata);
        activity.startActivityForResult(starter, 101);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("标签选择");
        tvTopRight.setText("保存");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);

        loginBean = UserManager.getCurrentLoginInfo();

        String labels = getIntent().getStringExtra("lavels");
        if (!TextUtils.isEmpty(labels)) {
            // "a,b,c" splits into [a, b, c]; split drops trailing empty strings, so "a,b," gives
            // [a, b]. addAll copies into the ArrayList, so later removals do not touch the
            // fixed-size Arrays.asList view.
            List<String> asList = Arrays.asList(labels.split(","));
            if (asList != null && asList.size() > 0) {
                selectedLabels.addAll(asList);
            }
        }

        // Colors are copied before any row is built, because every row reads labelColors by the
        // same index as its label.
        labelColors.addAll(LabelRepository.getInstance().getLabelColors());


        // Sex 2 selects the female list; any other value falls through to the male list.
        if (loginBean.getAppUser().getSex() == 2) {
            femaleLabels.addAll(LabelRepository.getInstance().getFemaleLabels());
            // The six rows cover indexes 0-2, 3-4, 5-7, 8-9, 10-12 and 13-14, so the label list
            // and labelColors each need at least 15 entries, or labels.get throws
            // IndexOutOfBoundsException. Entries past index 14 are not shown, and the call order
            // fixes the row order on screen.
            addThreeLabelRow(femaleLabels, 0);
            addTwoLabelRow(femaleLabels, 3);
            addThreeLabelRow(femaleLabels, 5);
            addTwoLabelRow(femaleLabels, 8);
            addThreeLabelRow(femaleLabels, 10);
            addTwoLabelRow(femaleLabels, 13);
        } else {
            maleLabels.addAll(LabelRepository.getInstance().getMaleLabels());
            addThreeLabelRow(maleLabels, 0);
            addTwoLabelRow(maleLabels, 3);
            addThreeLabelRow(maleLabels, 5);
            addTwoLabelRow(maleLabels, 8);
            addThreeLabelRow(maleLabels, 10);
            addTwoLabelRow(maleLabels, 13);
        }
    }

    /**
     * Inflates one three-tile row from item_label_1, fills it from
     * labels[startIndex..startIndex+2] and appends it to autoLinefeedLayout. Inflating with a null
     * parent drops the XML root's layout params, so addView gives the row default params.
     */
    @SuppressLint("CheckResult")
    public void addThreeLabelRow(List<String> labels, int startIndex) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_label_1, null, false);
        ThreeLabelHolder holder = new ThreeLabelHolder(itemView);

        String name1 = labels.get(startIndex);
        holder.nameView1.setText(name1);
        // A tile starts checked only if its name is already in selectedLabels, which at this point
        // holds just the labels from the intent extra.
        int choose1 = indexOfSelected(name1);
        if (choose1 != -1) {
            holder.chooseIcon1.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon1.setVisibility(View.GONE);
        }
        // Each tile gets its own rounded rectangle with a 6.0 corner radius, filled with the color
        // at the tile's label index.
        GradientBackgroundBuilder builder1 = DevShapeUtils.newGradientBuilder(GradientDrawable.RECTANGLE);
        builder1.setCornerRadius(6.0F);
        builder1.setSolidColor(labelColors.get(startIndex));
        builder1.applyTo(holder.nameView1);
        holder.nameView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read back from the TextView, which holds name1, so the lookup
                // matches the entry added below.
                int index = indexOfSelected(holder.nameView1.getText().toString());
                if (-1 != index) {//该项已选中
                    // Removes by position through remove(int), since index is an int; the same
                    // name is then free to be picked again.
                    selectedLabels.remove(index);
                    holder.chooseIcon1.setVisibility(View.GONE);
                } else {
                    // With three names already picked, nothing is added and a hint opens instead.
                    // Lists that arrived from the extra with more than three names are caught
                    // again in submit.
                    if (selectedLabels.size() == 3) {
                        DialogManager.getInstance().showTwoButtonHint(UpLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                // Hiding the right button and the divider leaves a single confirm
                                // button in the two-button hint.
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                                // Only the left button dismisses; the dialog's other views are not
                                // handled here.
                                if (view.getId() == R.id.tv_left) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        selectedLabels.add(holder.nameView1.getText().toString());
                        holder.chooseIcon1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The second tile repeats the first tile's setup and toggle, one index further on for both
        // label and color.
        String name2 = labels.get(startIndex + 1);
        holder.nameView2.setText(name2);
        int choose2 = indexOfSelected(name2);
        if (choose2 != -1) {
            holder.chooseIcon2.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon2.setVisibility(View.GONE);
        }
        GradientBackgroundBuilder builder2 = DevShapeUtils.newGradientBuilder(GradientDrawable.RECTANGLE);
        builder2.setCornerRadius(6.0F);
        builder2.setSolidColor(labelColors.get(startIndex + 1));
        builder2.applyTo(holder.nameView2);
        holder.nameView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(holder.nameView2.getText().toString());
                if (-1 != index) {//该项已选中
                    selectedLabels.remove(index);
                    holder.chooseIcon2.setVisibility(View.GONE);
                } else {
                    if (selectedLabels.size() == 3) {
                        DialogManager.getInstance().showTwoButtonHint(UpLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                                if (view.getId() == R.id.tv_left) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        selectedLabels.add(holder.nameView2.getText().toString());
                        holder.chooseIcon2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The third tile does the same at startIndex + 2, which exists only in the three-tile
        // layout.
        String name3 = labels.get(startIndex + 2);
        holder.nameView3.setText(name3);
        int choose3 = indexOfSelected(name3);
        if (choose3 != -1) {
            holder.chooseIcon3.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon3.setVisibility(View.GONE);
        }
        GradientBackgroundBuilder builder3 = DevShapeUtils.newGradientBuilder(GradientDrawable.RECTANGLE);
        builder3.setCornerRadius(6.0F);
        builder3.setSolidColor(labelColors.get(startIndex + 2));
        builder3.applyTo(holder.nameView3);
        holder.nameView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(holder.nameView3.getText().toString());
                if (-1 != index) {//该项已选中
                    selectedLabels.remove(index);
                    holder.chooseIcon3.setVisibility(View.GONE);
                } else {
                    if (selectedLabels.size() == 3) {
                        DialogManager.getInstance().showTwoButtonHint(UpLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, (holder1, v1, dialog) -> {
                            if (v1.getId() == R.id.tv_left) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        selectedLabels.add(holder.nameView3.getText().toString());
                        holder.chooseIcon3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        autoLinefeedLayout.addView(itemView);
    }

    /**
     * Linear scan using equals, returning the first matching position or -1. The list stays a few
     * entries long, so the scan cost is small.
     */
    public int indexOfSelected(String string) {
        for (int i = 0; i < selectedLabels.size(); i++) {
            if (selectedLabels.get(i).equals(string)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and fills the @BindView fields and the two @OnClick
        // views through UpLabelActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Finishing without setResult gives the caller RESULT_CANCELED, so the labels it
                // passed in stay as they were.
                finish();
                break;
            case R.id.tv_top_right:
                submit();
                break;
        }
    }

    /**
     * Same as addThreeLabelRow but with the two-tile layout item_label_2, covering
     * labels[startIndex] and labels[startIndex+1].
     */
    @SuppressLint("CheckResult")
    public void addTwoLabelRow(List<String> labels, int startIndex) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_label_2, null, false);

        TwoLabelHolder holder = new TwoLabelHolder(itemView);

        String name1 = labels.get(startIndex);
        holder.nameView1.setText(name1);
        int choose = indexOfSelected(name1);
        if (choose != -1) {
            holder.chooseIcon1.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon1.setVisibility(View.GONE);
        }
        GradientBackgroundBuilder builder = DevShapeUtils.newGradientBuilder(GradientDrawable.RECTANGLE);
        builder.setCornerRadius(6.0F);
        builder.setSolidColor(labelColors.get(startIndex));
        builder.applyTo(holder.nameView1);

        holder.nameView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(holder.nameView1.getText().toString());
                if (-1 != index) {//该项已选中
                    selectedLabels.remove(index);
                    holder.chooseIcon1.setVisibility(View.GONE);
                } else {
                    if (selectedLabels.size() == 3) {
                        DialogManager.getInstance().showTwoButtonHint(UpLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                                if (view.getId() == R.id.tv_left) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        selectedLabels.add(holder.nameView1.getText().toString());
                        holder.chooseIcon1.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        String name2 = labels.get(startIndex + 1);
        holder.nameView2.setText(name2);
        int choose2 = indexOfSelected(name2);
        if (choose2 != -1) {
            holder.chooseIcon2.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon2.setVisibility(View.GONE);
        }
        GradientBackgroundBuilder builder2 = DevShapeUtils.newGradientBuilder(GradientDrawable.RECTANGLE);
        builder2.setCornerRadius(6.0F);
        builder2.setSolidColor(labelColors.get(startIndex + 1));
        builder2.applyTo(holder.nameView2);

        holder.nameView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(holder.nameView2.getText().toString());
                if (-1 != index) {//该项已选中
                    selectedLabels.remove(index);
                    holder.chooseIcon2.setVisibility(View.GONE);
                } else {
                    if (selectedLabels.size() == 3) {
                        DialogManager.getInstance().showTwoButtonHint(UpLabelActivity.this, true, new OnDialogBindListener() {
                            @Override
                            public void onBind(DialogViewHolder holder) {
                                holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                                holder.getView(R.id.tv_right).setVisibility(View.GONE);
                                holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                                holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                            }
                        }, new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View view, CustomDialog dialog) {
                                if (view.getId() == R.id.tv_left) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else {
                        selectedLabels.add(holder.nameView2.getText().toString());
                        holder.chooseIcon2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        autoLinefeedLayout.addView(itemView);
    }


    /**
     * With more than three names, shows the same hint and stays open; otherwise returns the joined
     * names. For example, [a, b] builds "a,b," and is trimmed to "a,b", while an empty selection
     * returns "", which hands back an empty label list.
     */
    public final void submit() {
        if (selectedLabels.size() > 3) {
            DialogManager.getInstance().showTwoButtonHint(UpLabelActivity.this, true, new OnDialogBindListener() {
                @Override
                public void onBind(DialogViewHolder holder) {
                    holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择3个"));
                    holder.getView(R.id.tv_right).setVisibility(View.GONE);
                    holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                    holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                }
            }, (holder, view, dialog) -> {
                if (view.getId() == R.id.tv_left) {
                    dialog.dismiss();
                }
            });
        } else {
            String labelNew = "";
            for (String s : selectedLabels) {
                labelNew += s + ",";
            }
            // The guard keeps substring(0, -1) from running on an empty string, which would throw.
            if (labelNew.length() != 0) {
                labelNew = labelNew.substring(0, labelNew.length() - 1);
            }
            CommonUtils.log("labelNew==========" + labelNew);

            Intent intent = new Intent();
            // Uses the same "lavels" key that start writes, so the caller reads input and output
            // under one key.
            intent.putExtra("lavels", labelNew);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Looks up the two name and check-icon views of an item_label_2 row. The id names match the
     * first two tiles of the three-tile holder.
     */
    public static class TwoLabelHolder {
        public View itemView;
        public TextView nameView1;
        public ImageView chooseIcon1;
        public TextView nameView2;
        public ImageView chooseIcon2;

        public TwoLabelHolder(View itemView) {
            this.itemView = itemView;
            nameView1 = itemView.findViewById(R.id.tv_label_name_1);
            chooseIcon1 = itemView.findViewById(R.id.iv_label_choose_1);
            nameView2 = itemView.findViewById(R.id.tv_label_name_2);
            chooseIcon2 = itemView.findViewById(R.id.iv_label_choose_2);
        }
    }

    /**
     * Looks up the three name and check-icon pairs of an item_label_1 row. The views are kept so
     * each tile's listener can flip its own icon.
     */
    public static class ThreeLabelHolder {
        public View itemView;
        public TextView nameView1;
        public ImageView chooseIcon1;
        public TextView nameView2;
        public ImageView chooseIcon2;
        public TextView nameView3;
        public ImageView chooseIcon3;

        public ThreeLabelHolder(View itemView) {
            this.itemView = itemView;
            nameView1 = itemView.findViewById(R.id.tv_label_name_1);
            chooseIcon1 = itemView.findViewById(R.id.iv_label_choose_1);
            nameView2 = itemView.findViewById(R.id.tv_label_name_2);
            chooseIcon2 = itemView.findViewById(R.id.iv_label_choose_2);
            nameView3 = itemView.findViewById(R.id.tv_label_name_3);
            chooseIcon3 = itemView.findViewById(R.id.iv_label_choose_3);
        }
    }
}
