/*
 * Builds and shows the app's dialogs; most show methods use the same CustomDialog.DialogBuilder
 * recipe of a layout, gravity, a 0.4 dim, a width ratio of the activity, a tag and a cancelable
 * flag, then a bind listener that fills views and a set of click ids routed to one
 * DialogClickListener. Most methods pass clicks to the caller's listener. The exchange, diary,
 * contact, pay and share dialogs handle their own clicks, and some of them start network calls on
 * Schedulers.io. The diary dialog keeps its text and label in the singleton's public fields
 * between refresh and send. showInvitePopup uses the static popupShowing flag to decide whether to
 * show the invite popup.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.flyco.roundview.RoundTextView;
import com.luck.picture.lib.tools.ToastUtils;
import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;
import com.ralteno.ddc.bean.DynamicModel;
import com.ralteno.ddc.bean.EvGiftMsg;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.ui.activity.pay.PayActivity;
import com.sunfusheng.GlideImageView;

import net.ibhkfvu.cxlv.R;

/**
 * Reached as a process-wide instance through getInstance, so its public fields are shared by every
 * caller of that instance.
 */
public class DialogManager {
    /**
     * Image URL written into image1 and appended to the sign input when the diary dialog sends a
     * post.
     */
    public String imagePath = "";
    /**
     * Diary text last fetched by refresh or typed before send; the click handler writes it as
     * DialogManager.this.content because its local TextView is also named content.
     */
    public String content = "";
    /**
     * Set from refreshed diary content and kept on the singleton after the dialog closes, so a
     * send uses whatever value is stored at that moment.
     */
    public String label = "";

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    public static volatile DialogManager instance = null;

    public DialogManager() {
    }

    /**
     * Checks once without the lock and again inside it, so two threads racing on first use through
     * this method still create one instance.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /*
    一个按钮
     */
    public void showHintDialog(BaseActivity context, String title, String btn, final DialogClickListener listener) {
        // Reuses the two-button hint layout with the right button and divider hidden, so one left
        // button remains, and its text is parsed as HTML; clicks go to the caller's listener,
        // which has to dismiss the dialog itself.
        showTwoButtonHint(context, false, new OnDialogBindListener() {
                    @Override
                    public void onBind(DialogViewHolder holder) {
                        holder.setText(R.id.tv_page_hint, title);
                        holder.getView(R.id.tv_right).setVisibility(View.GONE);
                        holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                        holder.setText(R.id.tv_left, Html.fromHtml(btn));
                    }
                },
                listener);
    }

    /**
     * Same single-button layout as showHintDialog, but supplies its own listener that dismisses on
     * tv_left, so the caller needs no click handling.
     */
    public void showDismissableHintDialog(BaseActivity context, String title, String btn) {
        showTwoButtonHint(context, false, new OnDialogBindListener() {
                    @Override
                    public void onBind(DialogViewHolder holder) {
                        holder.setText(R.id.tv_page_hint, title);
                        holder.getView(R.id.tv_right).setVisibility(View.GONE);
                        holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                        holder.setText(R.id.tv_left, Html.fromHtml(btn));
                    }
                },
                new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                        if (v.getId() == R.id.tv_left) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 兑换钻石弹窗
     */
    public CustomDialog showExchangeDialog(final BaseActivity activity, int allDiaNum, final int rate) {
        // Shows the diamond total and the whole-yuan amount it converts to; this method's own
        // click handler validates the typed amount and sends it to the server.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_diaduihua_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("duihuanzuanshi");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> {
            holder.setText(R.id.total_dia_num, "您共有        " + allDiaNum + "钻石");
            // Integer division drops the remainder: 105 diamonds at rate 10 shows 可兑换10元. rate
            // must be non-zero, or binding throws ArithmeticException.
            holder.setText(R.id.tv_duihuan_value, "可兑换" + (allDiaNum / rate) + "元");
        });
        builder.setClickIds(R.id.iv_close, R.id.tv_commit);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        dialog.dismiss();
                        break;
                    case R.id.tv_commit:
                        EditText et = holder.getView(R.id.et_user_shenqing);
                        // An empty field stops here with a toast, and no request is sent.
                        if (TextUtils.isEmpty(et.getText())) {
                            CommonUtils.showToast("兑换金额不能为空哦");
                            return;
                        } else {
                            int i = Integer.parseInt(et.getText().toString());
                            // Only multiples of ten pass: 30 leaves remainder 0 and continues,
                            // while 25 leaves 5 and is rejected with a toast.
                            int i1 = i % 10;
                            if (i1 != 0) {
                                CommonUtils.showToast("只能输入10的整数倍哦");
                                return;
                            }
                        }

                        // The loading indicator opened here is closed in both the success and the
                        // error consumer below.
                        CommonUtils.showLoading(activity, "正在发送请求...");
                        BaseModel baseModel = new BaseModel();
                        // User id, sign and token all come from the logged-in user, so a login
                        // must exist before the commit button is used.
                        baseModel.setUserId(UserActionManager.getInstance().getLoginBean().getAppUser().getId());
                        baseModel.setSign(SignUtils.sign(UserActionManager.getInstance().getLoginBean().getAppUser().getId()));
                        baseModel.setToken(UserActionManager.getInstance().getLoginBean().getAppUser().getToken());
                        // The raw text is sent rather than the parsed int, so input such as 030
                        // passes the check as 30 but reaches the server as typed.
                        baseModel.setDia(et.getText().toString());
                        //发起兑换请求
                        ApiClient.getInstance().getApi()
                                .convertDiamondToMoney(baseModel)
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<BaseObjectBean>() {
                                    @Override
                                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                                        // Status 200 notifies listeners and closes the dialog; any
                                        // other status shows the server message and leaves the
                                        // dialog open for another try.
                                        if (baseObjectBean.getStatus() == 200) {

                                            CommonUtils.showToast("兑换成功");
                                            //通知刷新钻石
                                            EvGiftMsg evGiftMsg = new EvGiftMsg();
                                            evGiftMsg.setTag("succss");
                                            EvBusUtils.postMsg(evGiftMsg, 102);
                                            dialog.dismiss();

                                        } else {
                                            CommonUtils.showToast("" + baseObjectBean.getMsg());
                                        }
                                        CommonUtils.dismissLoading();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // An error only closes the loading indicator; no toast is
                                        // shown and the dialog stays open.
                                        CommonUtils.dismissLoading();
                                    }
                                });

                        break;
                }
            }
        });
        // Returned so the caller can dismiss the dialog later.
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 三个按钮，有标题
     *
     */
    @SuppressLint("CheckResult")
    public void showTypeSelectDialog(BaseActivity activity, final String title, final String content1, final String content2, final String content3, final String cancel, final DialogClickListener listener) {
        // Bottom sheet with up to three options plus cancel; all four ids go to the caller's
        // listener, which tells them apart by view id and dismisses as needed.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_type_selecte);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 1.0f);
        builder.setTag("DialogTypeselect");
        builder.setCancelable(true);
        builder.setOnBindListener(new OnDialogBindListener() {
            @Override
            public void onBind(DialogViewHolder holder) {
                // The title view is made visible only for a non-empty title; otherwise it keeps
                // the visibility the layout gives it.
                if (!TextUtils.isEmpty(title)) {
                    holder.getView(R.id.tv_dialog_title).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
                }

                // With no third option, only the divider v_line2_2 is hidden and tv_content_3
                // keeps its layout state, though its id stays registered for clicks.
                if (!TextUtils.isEmpty(content3)) {
                    holder.getView(R.id.tv_content_3).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_content_3)).setText(content3);
                } else {
                    holder.getView(R.id.v_line2_2).setVisibility(View.GONE);
                }

                ((TextView) holder.getView(R.id.tv_content_1)).setText(content1);
                ((TextView) holder.getView(R.id.tv_content_2)).setText(content2);
                ((TextView) holder.getView(io.rong.callkit.R.id.tv_cancel)).setText(cancel);
            }
        });
        builder.setClickIds(R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3, io.rong.callkit.R.id.tv_cancel);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();

    }

    /**
     * Nothing is bound; only the close icon and tv_lingqu clicks reach the listener.
     */
    public void showChartVideoDialog(BaseActivity activity, final DialogClickListener listener) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_chart_video);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        builder.setOnBindListener(new OnDialogBindListener() {
            @Override
            public void onBind(DialogViewHolder holder) {


            }
        });
        builder.setClickIds(R.id.iv_dialog_close, R.id.tv_lingqu);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Posts the model and passes the reply to DynamicPublishCallback, which handles it on the UI
     * thread and dismisses dialog on success; isBubble chooses which success toast is shown.
     */
    public final void sendDynamic(Activity context, CustomDialog dialog, DynamicModel rondaoModel, final boolean isBubble) {
        ApiClient.getInstance().getApi()
                .addDynamic(rondaoModel)
                .subscribeOn(Schedulers.io())
                .subscribe(new DynamicPublishCallback(this, context, isBubble, dialog));
    }

    /**
     * Diary dialog: et_content is filled from the server on bind, iv_refresh fetches new text and
     * label, and tv_send posts the current text with imagePath and label as a bubble.
     */
    public void showSendDynamicDialog(final BaseActivity activity) {
        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_send_rj);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(true);

        // Each bind starts a fetch on Schedulers.io whose reply DynamicTextUpdater applies to
        // et_content.
        builder.setOnBindListener(holder -> {
            TextView et = holder.getView(R.id.et_content);
            //获取标签
            ApiClient.getInstance().getApi()
                    .getDiaryContent()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DynamicTextUpdater(this, activity, et));
        });

        builder.setClickIds(R.id.iv_refresh, R.id.tv_send);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                // This local TextView hides the content field, which is why the field is written
                // as DialogManager.this.content below.
                TextView content = holder.getView(R.id.et_content);
                switch (v.getId()) {
                    case R.id.iv_refresh:
                        ViewAnimUtils.startRotate(holder.getView(R.id.iv_refresh));
                        //发起请求
                        RoundTextView roundTextView = holder.getView(R.id.tv_biaoqian);
                        ApiClient.getInstance().getApi()
                                .getDiaryContent()
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<BaseObjectBean>() {
                                    @Override
                                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                                        // No observeOn is set, so this consumer can run off the
                                        // main thread; runOnUiThread moves the view update and
                                        // field writes back to it.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (baseObjectBean.getStatus() == 200) {
                                                    DynamicBean dynamicBean = (DynamicBean) baseObjectBean.getData();

                                                    content.setText(dynamicBean.getContent());
                                                    // Label and text are stored on the singleton so
                                                    // tv_send can post this text together with its
                                                    // label.
                                                    label = dynamicBean.getLabel();
                                                    DialogManager.this.content = dynamicBean.getContent();
                                                } else {
                                                    CommonUtils.showToast("" + baseObjectBean.getMsg());
                                                }
                                                CommonUtils.dismissLoading();
                                            }
                                        });
                                    }
                                });
                        break;
                    case R.id.tv_send:
                        // An empty text ends with a toast, and no request is sent.
                        if (TextUtils.isEmpty(content.getText())) {
                            CommonUtils.showToast("内容不能为空哦");
                            return;
                        }
                        // The user's edits replace the fetched text, while the label stays as last
                        // fetched.
                        DialogManager.this.content = content.getText().toString();
                        DynamicModel rondaoModel = buildDynamicModel(activity, imagePath, DialogManager.this.content, label);

                        // true selects the bubble success toast in DynamicPublishResultTask.
                        sendDynamic(activity, dialog, rondaoModel, true);
                        break;
                }
            }
        });
        builder.build().show();
    }

    /**
     * 展示时间区间选择
     */
    public void showCardTimeDialog(BaseActivity activity, OnDialogBindListener onDialogBindListener, final DialogClickListener listener) {
        // Bottom sheet whose content is bound by the caller's onDialogBindListener; clicks on all
        // five tv_time ids go to the caller's listener.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_card_time_layout);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 1.0f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        builder.setOnBindListener(onDialogBindListener);
        builder.setClickIds(R.id.tv_time_cancel, R.id.tv_time_changqi, R.id.tv_time_all, R.id.tv_time_wanshang, R.id.tv_time_baitian);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }


    /**
     * Shared two-button layout behind both hint dialogs above; returns without showing anything
     * when activity is null, and clicks on tv_left and tv_right go to listener.
     */
    public void showTwoButtonHint(BaseActivity activity, boolean isCancelable, OnDialogBindListener onDialogBindListener, final DialogClickListener listener) {
        if (activity == null) {
            return;
        }
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_type3);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("DialogType3");
        builder.setCancelable(isCancelable);
        builder.setOnBindListener(onDialogBindListener);
        builder.setClickIds(R.id.tv_left, R.id.tv_right);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();

    }

    /**
     * 退款提示
     *
     */
    public void showRefundDialog(BaseActivity activity, String userName, String userCard, final DialogClickListener listener) {
        // Reuses the withdrawal layout: the title shows userName, the icon view gets the text
        // 退款提示, tv_daozhang is hidden and a fixed refund notice fills the content.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_cash_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> {
            ((TextView) holder.getView(R.id.tv_dialog_title)).setText(userName);
            ((TextView) holder.getView(R.id.iv_dialog_icon)).setText("退款提示");
            ((TextView) holder.getView(R.id.tv_cash_card_num)).setText(userCard);
            holder.getView(R.id.tv_daozhang).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_dialog_content)).setText("请确定好账号，因为账号问题退款未能到达您的账号，平台不承担责任。退款将在审核通过后7个工作日内到达");
        });
        builder.setClickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 提现: the amount, the name and the Alipay account, with the cash balance shown; iv_close and
     * tv_commit go to the listener.
     */
    public CustomDialog showCashInputDialog(BaseActivity activity, String cash, final DialogClickListener listener) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_tixian_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_tixian");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> holder.setText(R.id.tv_cash_balance, "可提现金额：" + cash + "元"));
        builder.setClickIds(R.id.iv_close, R.id.tv_commit);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 提现确认: the cash layout with the name, the account and the amount.
     */
    public void showCashDialog(BaseActivity activity, String userName, String userCard, String money, final DialogClickListener listener) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_cash_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        // Unlike showRefundDialog, the icon text and tv_daozhang keep the layout's defaults; the
        // content shows money, so 50 gives 提现金额：50元.
        builder.setOnBindListener(holder -> {
            ((TextView) holder.getView(R.id.tv_dialog_title)).setText(userName);
            ((TextView) holder.getView(R.id.tv_cash_card_num)).setText(userCard);
            ((TextView) holder.getView(R.id.tv_dialog_content)).setText("提现金额：" + money + "元");
        });
        builder.setClickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setClickListener(listener);
        builder.build().show();
    }

    /**
     * VIP解锁弹窗
     */
    public void showVipUnlockDialog(BaseActivity activity, final DialogClickListener listener) {
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_vip_jiesuo);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        // The title appends the configured VIP text through ContactHelper.formatRedText, so
        // Global.getGlobalConfig() must be non-null when this binds.
        builder.setOnBindListener(holder -> {
            //修改价格
            Button btnDiaOpen = holder.getView(R.id.btn_dia_open);
            ((TextView) holder.getView(R.id.tv_title_dialoga)).setText("需开通" + ContactHelper.formatRedText(Global.getGlobalConfig().getNewVipRed()));
            // The diamond price comes from the xbapp_price global entry when it exists; without it
            // the button falls back to 100 diamonds.
            if (UserManager.getGlobalInfoFromKey("xbapp_price") != null) {
                btnDiaOpen.setText("消耗（" + UserManager.getGlobalInfoFromKey("xbapp_price").getLookWechatDia() + "钻石）解锁");
            } else {
                btnDiaOpen.setText("消耗（" + 100 + "钻石）解锁");
            }
        });
        // Three ids go to the listener: close, open VIP, and unlock with diamonds.
        builder.setClickIds(R.id.iv_dialog_close, R.id.btn_open_vip, R.id.btn_dia_open);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 发布动态
     */
    public final DynamicModel buildDynamicModel(Activity activity, String imagePath, String content, String label) {
        // Fills the post request: mobile 2, the app version code as text, a sign over the user id
        // followed by imagePath, and a trends body with type 1, multimedia type 3 and empty
        // location, video and voice fields.
        DynamicModel rondaoModel = new DynamicModel();
        rondaoModel.setMobile(2);
        rondaoModel.setAppVersion(AppUtils.getVersionCode(activity) + "");
        // For user id 42 and imagePath a.jpg the signed string is 42a.jpg, so a different image
        // path yields a different sign.
        rondaoModel.setSign(SignUtils.sign(UserActionManager.getInstance().getLoginBean().getAppUser().getId() + imagePath));
        rondaoModel.setToken(UserActionManager.getInstance().getLoginBean().getAppUser().getToken());

        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(content);
        trendsBean.setUserId(UserActionManager.getInstance().getLoginBean().getAppUser().getId());
        trendsBean.setProvince("");
        trendsBean.setCity("");
        trendsBean.setLatitude("");
        trendsBean.setLongitude("");
        trendsBean.setSite("");
        trendsBean.setTrendsType("1");
        trendsBean.setVideo("");
        trendsBean.setVideoBucket("");
        trendsBean.setVideoKey("");
        trendsBean.setVoice("");
        trendsBean.setVoiceKey("");
        // The label is sent in the voiceBucket field of the trends body.
        trendsBean.setVoiceBucket(label);
        trendsBean.setMultimediaType(3);
        // image1 is the only image field this model sets.
        trendsBean.setImage1(imagePath);
        rondaoModel.setTrends(trendsBean);
        return rondaoModel;
    }

    /**
     * 收费文字聊天弹框
     */
    public void showChartGirlDialog(BaseActivity activity, final DialogClickListener listener) {
        // The layout has fixed content, and btn_dialog_sure is the only registered click id, so
        // closing the dialog is up to the listener.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_chart_gril);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> {


        });
        builder.setClickIds(R.id.btn_dialog_sure);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 声音和视频收费聊天弹窗
     */
    public void showPrivateChartDialog(BaseActivity activity, final DialogClickListener listener) {
        // Same shape as showChartGirlDialog, using the dialog_chart_privite layout.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_chart_privite);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> {


        });
        builder.setClickIds(R.id.btn_dialog_sure);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 有图片和WX
     */
    public CustomDialog showGiftExchangeDialog(BaseActivity activity, BaseBean giftBean, String title, String btn, final DialogClickListener listener) {
        // Gift confirm dialog: the image loads through ImageLoader when giftBean has one, the
        // title is built from the price (price 50 gives 兑换当前礼物将扣除50钻石), and a non-empty title
        // fills the content line.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_gift);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelable(true);
        builder.setOnBindListener(holder -> {
            //修改图片
            if (!TextUtils.isEmpty(giftBean.getImage())) {
                ImageView imageView = holder.getView(R.id.iv_dialog_icon);
                ImageLoader.getInstance().load(activity, imageView, giftBean.getImage());
            }
            if (!TextUtils.isEmpty(title)) {
                ((TextView) holder.getView(R.id.tv_dialog_content)).setText(title);
            }

            ((TextView) holder.getView(R.id.tv_dialog_title)).setText("兑换当前礼物将扣除" + giftBean.getPrice() + "钻石");
            ((TextView) holder.getView(R.id.tv_price_gift)).setText("" + giftBean.getPrice());
            ((TextView) holder.getView(R.id.tv_gift_name)).setText(giftBean.getName());
            ((TextView) holder.getView(R.id.btn_dialog_sure)).setText(btn);

            TextView tvVipTag = holder.getView(R.id.tv_vip_tag);
            // State 1 shows the VIP tag; any other state hides it.
            if (giftBean.getState() == 1) {
                tvVipTag.setVisibility(View.VISIBLE);
            } else {
                tvVipTag.setVisibility(View.GONE);
            }
        });
        builder.setClickIds(R.id.btn_dialog_sure, R.id.iv_dialog_close);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 有图片和WX
     */
    public CustomDialog showGiftDialog(BaseActivity activity, BaseBean giftBean, String title, String vipTitle, String btn, final DialogClickListener listener) {
        // Same dialog_gift layout as showGiftExchangeDialog, but the caller's title is used as is,
        // vipTitle fills the content line and the image loads through GlideImageView.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_gift);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelable(true);
        builder.setOnBindListener(holder -> {
            //修改图片
            if (!TextUtils.isEmpty(giftBean.getImage())) {
                GlideImageView imageView = holder.getView(R.id.iv_dialog_icon);
                imageView.load(giftBean.getImage());
            }
            if (!TextUtils.isEmpty(vipTitle)) {
                ((TextView) holder.getView(R.id.tv_dialog_content)).setText(vipTitle);
            }

            ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
            ((TextView) holder.getView(R.id.tv_price_gift)).setText("" + giftBean.getPrice());
            ((TextView) holder.getView(R.id.tv_gift_name)).setText(giftBean.getName());
            ((TextView) holder.getView(R.id.btn_dialog_sure)).setText(btn);

            TextView tvVipTag = holder.getView(R.id.tv_vip_tag);
            // Same state rule as in showGiftExchangeDialog: only state 1 shows the tag.
            if (giftBean.getState() == 1) {
                tvVipTag.setVisibility(View.VISIBLE);
            } else {
                tvVipTag.setVisibility(View.GONE);
            }
        });
        builder.setClickIds(R.id.btn_dialog_sure, R.id.iv_dialog_close);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 有图片和WX
     */
    public CustomDialog showVipDialog(BaseActivity activity, int icon, String title, String vipTitle, String btn, final DialogClickListener listener) {
        CommonUtils.logDebug("44444444444444444");
        // Every field is optional: icon 0 or an empty string keeps the layout's default for that
        // view.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_become_vip);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelable(true);
        builder.setOnBindListener(holder -> {
            //修改图片
            if (icon != 0) {
                ((ImageView) holder.getView(R.id.iv_dialog_icon)).setImageResource(icon);
            }
            if (!TextUtils.isEmpty(vipTitle)) {
                ((TextView) holder.getView(R.id.tv_dialog_content)).setText(vipTitle);
            }
            if (!TextUtils.isEmpty(title)) {
                ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
            }
            if (!TextUtils.isEmpty(btn)) {
                ((Button) holder.getView(R.id.btn_dialog_sure)).setText(btn);
            }

        });
        builder.setClickIds(R.id.btn_dialog_sure, R.id.iv_dialog_close);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    public void showActivityPriceDialog(BaseActivity activity, final DialogClickListener listener) {
        // Price entry dialog: the button reads 确定, the content EditText passes its input through
        // NumberRangeFilter(0, 2000), and the back key is swallowed.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_activity_price);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_activitytype");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> {
            //修改价格
            holder.setText(R.id.btn_dialog_sure, "确定");

            ((EditText) holder.getView(R.id.tv_dialog_content)).setFilters(new InputFilter[]{new NumberRangeFilter(0, 2000)});
        });
        builder.setClickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // closes this dialog; other keys get default handling.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 屏蔽返回键
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 两个按钮的VIP弹框
     *
     */
    public CustomDialog showTwoButtonVipDialog(BaseActivity activity, int icon, String title, String vipTitle, String leftBtn, String rightBtn, final DialogClickListener listener) {
        // Like showVipDialog but with separate left and right buttons; empty strings keep the
        // layout text, and both buttons plus close go to the listener.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_towbutton_vip);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("sayHello");
        builder.setCancelable(true);
        builder.setOnBindListener(holder -> {
            //修改图片
            if (icon != 0) {
                ((ImageView) holder.getView(R.id.iv_dialog_icon)).setImageResource(icon);
            }
            if (!TextUtils.isEmpty(vipTitle)) {
                ((TextView) holder.getView(R.id.tv_dialog_content)).setText(vipTitle);
            }
            if (!TextUtils.isEmpty(title)) {
                ((TextView) holder.getView(R.id.tv_dialog_title)).setText(title);
            }
            if (!TextUtils.isEmpty(leftBtn)) {
                ((Button) holder.getView(R.id.btn_dialog_left)).setText(leftBtn);

            }
            if (!TextUtils.isEmpty(rightBtn)) {
                ((Button) holder.getView(R.id.btn_dialog_right)).setText(rightBtn);
            }
        });
        builder.setClickIds(R.id.btn_dialog_right, R.id.btn_dialog_left, R.id.iv_dialog_close);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 展示额外赠送卡片的弹窗
     *
     */
    public void showExtraCardDialog(BaseActivity activity, final DialogClickListener listener) {
        // No bind listener is set, so the layout shows as defined; sure and cancel go to the
        // listener.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_card_extra_layout);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setCancelable(false);
        builder.setClickIds(R.id.tv_sure_btn, R.id.tv_cancel_btn);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    public boolean canOpenChat(AppCompatActivity activity) {
        return true;
    }

    /**
     * 查看微信和QQ联系方式
     *
     */
    public void showContactInfoDialog(BaseActivity activity, String weixin, String qq) {
        // Shows a user's WeChat and QQ; an empty value or the literal string null shows 暂未填写, and
        // tapping a row opens the chat through ContactHelper or toasts that the value is missing.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_look_wx_layout);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogShowWX");
        builder.setOnBindListener(new OnDialogBindListener() {
            @Override
            public void onBind(DialogViewHolder holder) {

                //微信
                ((TextView) holder.getView(R.id.tv_user_wx_value)).setText(TextUtils.isEmpty(weixin) || weixin.equals("null") ? "暂未填写" : weixin);
                //qq
                ((TextView) holder.getView(R.id.tv_user_qq_value)).setText(TextUtils.isEmpty(qq) || qq.equals("null") ? "暂未填写" : qq);
            }
        });
        builder.setCancelable(false);
        builder.setClickIds(R.id.iv_dialog_close, R.id.ll_user_wx_layout, R.id.ll_user_qq_layout);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                    case R.id.ll_user_wx_layout:
                        // Same empty-or-null test as the binding, so a placeholder row toasts
                        // instead of opening a chat; the dialog closes either way.
                        if (TextUtils.isEmpty(weixin) || weixin.equals("null")) {
                            CommonUtils.showToast("对方暂未填写微信哦，赶紧私聊Ta吧");
                        } else {
                            ContactHelper.openChat(activity, weixin);
                        }
                        dialog.dismiss();
                        break;
                    case R.id.ll_user_qq_layout:
                        if (TextUtils.isEmpty(qq) || qq.equals("null")) {
                            CommonUtils.showToast("对方暂未填写QQ哦，赶紧私聊Ta吧");
                        } else {
                            ContactHelper.openChat(activity, qq);
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });
        CustomDialog dialog = builder.build();
        dialog.show();

    }


    /**
     * Static 0/1 flag shared with InvitePopupTask and InvitePopupClickListener: set to 1 when the
     * popup is built, and back to 0 on close, chat tap or timeout.
     */
    public static int popupShowing = 0;//弹框是否在显示

    /**
     * Does nothing for a null activity or while an invite popup is up; otherwise builds the popup
     * on the UI thread, with toUserUrl used as the avatar image.
     */
    public void showInvitePopup(BaseActivity activity, String toUserUrl, String chatId, String nickName) {
        if (activity == null) return;
        if (popupShowing == 1) {
            return;
        }
        activity.runOnUiThread(new InvitePopupTask(this,activity, toUserUrl, nickName, chatId));
    }

    /**
     * 新弹窗样式
     *
     */
    public void showNewTypeDialog(BaseActivity activity) {
        // Static layout closed by tv_close, its only registered click id.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_typenew);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("DialogTypeNew");
        builder.setCancelable(false);
        builder.setClickIds(R.id.tv_close);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.build();
        dialog.show();

    }

    /**
     * 客服微信弹窗
     */
    public void showContactDialog(BaseActivity activity) {
        // Customer-service dialog: text comes from the global config when it is non-null, showing
        // demo_service when no popup WeChat is set; btn_dialog_sure opens the chat with the
        // configured WeChat or demo_wechat01.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_main_pop_gril);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("showDialogType_cash");
        builder.setOnBindListener(new OnDialogBindListener() {
            @Override
            public void onBind(DialogViewHolder holder) {
                // With no global config nothing is bound, and the layout's own text stays.
                if (Global.getGlobalConfig() != null) {
                    TextView tv_tis = holder.getView(R.id.tv_tis);
                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat())) {
                        tv_tis.setText("客服微信:" + Global.getGlobalConfig().getPopupWechat());
                    } else {
                        tv_tis.setText("客服微信:demo_service");
                    }

                    TextView tv_dialog_content = holder.getView(R.id.tv_dialog_content);
                    if (!TextUtils.isEmpty(Global.getGlobalConfig().getPopupContent())) {
                        tv_dialog_content.setText(Global.getGlobalConfig().getPopupContent());
                    }

                }
            }
        });
        builder.setCancelable(false);
        builder.setClickIds(R.id.iv_dialog_close, R.id.btn_dialog_sure);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:
                        String qq = "demo_wechat01";
                        if (Global.getGlobalConfig() != null) {
                            ContactHelper.openChat(activity, !TextUtils.isEmpty(Global.getGlobalConfig().getPopupWechat()) ? Global.getGlobalConfig().getPopupWechat() : qq);
                        } else {
                            ContactHelper.openChat(activity, qq);
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });
        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 取消确认
     */
    public CustomDialog showCancelConfirmDialog(BaseActivity activity, final DialogClickListener listener) {
        // tv_sure and tv_cancel go to the listener, and the dialog is returned so the caller can
        // dismiss it.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_tis_two_btn);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("zhuxiao");
        builder.setCancelable(false);
        builder.setOnBindListener(holder -> {
        });
        builder.setClickIds(R.id.tv_sure, io.rong.callkit.R.id.tv_cancel);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    public CustomDialog showLogoutDialog(BaseActivity activity, final DialogClickListener listener) {
        // Same click ids as showCancelConfirmDialog, with the zhuxiao_layout layout and cancelable
        // set to true.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.zhuxiao_layout);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 0.8f);
        builder.setTag("zhuxiao");
        builder.setCancelable(true);
        builder.setOnBindListener(holder -> {
        });
        builder.setClickIds(R.id.tv_sure, io.rong.callkit.R.id.tv_cancel);
        builder.setClickListener(listener);
        CustomDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    /**
     * 选择支付方式
     *
     */
    @SuppressLint("CheckResult")
    public void showPayDialog(BaseActivity activity, String type, String content, String isCreateOrder, String money,
                              String codeUrl, String orderNo) {
        // Availability code: 0 shows both online items, 1 hides Alipay, 2 hides WeChat, 3 hides
        // both. The checks run in order, so with both states 0 the value moves from 1 to 2 to 3.
        String any = "0";

        // Any exception while reading the config is swallowed and keeps the value reached so far;
        // if the first read throws, that value is 0 and both items show.
        try {
            if (Global.getGlobalConfig().getAliPayState() == 0) {
                any = "1";
            }
            if (Global.getGlobalConfig().getWechatPayState() == 0) {
                any = "2";
            }
            if (Global.getGlobalConfig().getAliPayState() == 0 && Global.getGlobalConfig().getWechatPayState() == 0) {
                any = "3";
            }

        } catch (Exception e) {

        }



        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_pay);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 1.0f);
        builder.setTag("showDialogType4_1");
        builder.setCancelable(false);
        // Copied to an effectively final local so the anonymous bind listener can capture it.
        String finalAny = any;
        //过滤按钮
        builder.setOnBindListener(new OnDialogBindListener() {
            @Override
            public void onBind(DialogViewHolder holder) {
                holder.setVisibility(R.id.iv_hlep, View.VISIBLE);
                holder.setText(R.id.tv_hint, "请选择支付方式");
                holder.setText(R.id.tv_item_1, "支付宝支付");
                holder.setText(R.id.tv_item_2, "微信支付");

                if (finalAny.equals("1")) {
                    holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                }
                if (finalAny.equals("2")) {
                    holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                }
                // Code 3 hides both items and replaces the hint with a maintenance message.
                if (finalAny.equals("3")) {
                    holder.getView(R.id.tv_item_1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_item_2).setVisibility(View.GONE);
                    holder.setText(R.id.tv_hint, "支付系统升级中，请稍后再试");
                }
                // Items 3 and 4 follow the login info flags and are hidden when isFourthWxPay or
                // isFourthAliPay is 0, so getCurrentLoginInfo must be non-null here.
                if (UserManager.getCurrentLoginInfo().isFourthWxPay == 0) {
                    holder.getView(R.id.tv_item_3).setVisibility(View.GONE);
                }
                if (UserManager.getCurrentLoginInfo().isFourthAliPay == 0) {
                    holder.getView(R.id.tv_item_4).setVisibility(View.GONE);
                }


            }
        });
        builder.setClickIds(R.id.iv_hlep, R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, io.rong.callkit.R.id.tv_cancel);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    TextUtils.equals(type, "6");
                }
                return false;
            }
        });
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_hlep:
                        // Opens the pay help route through ARouter and, unlike the other items,
                        // leaves this dialog open.
                        ARouter.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                        break;
                    case io.rong.callkit.R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_item_1:
                        dialog.dismiss();
                        // The second argument is the channel code, 1 to 4 by item; the order
                        // fields pass through to PayActivity unchanged.
                        PayActivity.start2(activity, "1", type, content, isCreateOrder, money, codeUrl, orderNo);
                        break;
                    case R.id.tv_item_2:
                        dialog.dismiss();
                        //检测
                        if (WxApiManager.getInstance().getWxApi().getWXAppSupportAPI() < 570425345 || !WxApiManager.getInstance().getWxApi().isWXAppInstalled()) {
                            ToastUtils.s(activity, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                            return;
                        }
                        PayActivity.start2(activity, "2", type, content, isCreateOrder, money, codeUrl, orderNo);
                        break;
                    case R.id.tv_item_3:
                        dialog.dismiss();
                        PayActivity.start2(activity, "3", type, content, isCreateOrder, money, codeUrl, orderNo);
                        break;
                    case R.id.tv_item_4:
                        dialog.dismiss();
                        PayActivity.start2(activity, "4", type, content, isCreateOrder, money, codeUrl, orderNo);
                        break;
                }
            }
        });
        CustomDialog dialog = builder.build();
        dialog.show();

    }

    /**
     * 分享
     *
     */
    public void showShareDialog(BaseActivity activity, String actyId, String title, String msg, String iconUrl) {
        // Bottom share sheet: the WeChat items call shareWxWebpage with 0 or 1, the QQ items call
        // shareToQq or shareToQzone, and copy_the_link puts msg on the clipboard, or
        // WxShareHelper.imageBaseUrl when msg is empty.
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(activity.getSupportFragmentManager());
        builder.setLayoutId(R.layout.dialog_type10);
        builder.setGravity(Gravity.BOTTOM);
        builder.setDimAmount(0.4f);
        builder.setWidthRatio(activity, 1.0f);
        builder.setTag("DialogType10");
        builder.setCancelable(true);
        builder.setOnBindListener(new OnDialogBindListener() {
            @Override
            public void onBind(DialogViewHolder holder) {

            }
        });
        builder.setClickIds(R.id.wechat, R.id.circle_of_friends, R.id.qq_friends, R.id.qq_space, R.id.copy_the_link, io.rong.callkit.R.id.tv_cancel);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View v, CustomDialog dialog) {
                switch (v.getId()) {
                    case R.id.wechat:
                        WxShareHelper.getInstance().shareWxWebpage(activity, 0, actyId, title, msg, iconUrl);
                        break;
                    case R.id.circle_of_friends:
                        WxShareHelper.getInstance().shareWxWebpage(activity, 1, actyId, title, msg, iconUrl);
                        break;
                    case R.id.copy_the_link:
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(
                                activity.CLIPBOARD_SERVICE);
                        clipboard.setText(TextUtils.isEmpty(msg) ? WxShareHelper.imageBaseUrl : msg);
                        CommonUtils.showToast("复制链接成功");
                        break;
                    case R.id.qq_friends:
                        WxShareHelper.getInstance().shareToQq(activity, actyId, title, msg, iconUrl);
                        break;
                    case R.id.qq_space:
                        WxShareHelper.getInstance().shareToQzone(activity, actyId, title, msg, iconUrl);
                        break;
                }
                // Runs after every click, including tv_cancel, which has no case of its own.
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.build();
        dialog.show();

    }


}
