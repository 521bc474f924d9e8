/*
 * Creates a payment order, hands the user off to the matching payment path and then closes itself.
 * start2 packs the order fields and a signature into an intent; initView turns them into a
 * BaseModel, registers the result observer and submits. Depending on payType, the order goes
 * either through UserViewModel, whose URL reply is opened in a browser, or through UserPresenter,
 * whose onSuccess reply starts Alipay on a worker thread or opens a web payment link. The Alipay
 * result returns through handler, and a "9000" status leads to notifyPaySuccess, which posts a
 * PayMsg event and finishes after a short delay.
 */
package com.ralteno.ddc.ui.activity.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.PayMsg;
import com.ralteno.ddc.eventmessage.EvBusUtils;

import java.util.List;
import java.util.Map;

import net.chat.app.R;

import unnamed.BeanObserver;
import unnamed.UserViewModel;
import unnamed.UserActionManager;
import unnamed.CommonUtils;
import unnamed.UserPresenter;
import unnamed.AlipayAuthResult;
import unnamed.AlipayPayResult;
import unnamed.SignUtils;
import unnamed.MvpView;
import unnamed.UserManager;

public class PayActivity extends BaseMvpActivity<UserPresenter> implements MvpView {
    /**
     * start2 passes this request code to startActivityForResult, so the calling screen can
     * recognise this screen in onActivityResult.
     */
    public static int REQUEST_CODE = 1211;
    @BindView(R.id.payLayout)
    public ConstraintLayout payLayout;
    public UserViewModel payViewModel;
    public LoginBean loginBean;
    public String payType;
    public String transactionType;
    public String kind;
    public String price;
    public String detail;
    public String depict;
    public String type;
    /**
     * Set in onPause when payType is "2", so that coming back to this screen closes it.
     */
    public boolean finishOnResume = false;
    public String otherId;

    /**
     * finishAfterPay and getHandler are static entries used from handler and from the Alipay
     * worker runnable to reach this instance's members.
     */
    public static void finishAfterPay(PayActivity activity) {
        activity.notifyPaySuccess();
    }

    public static Handler getHandler(PayActivity activity) {
        return activity.handler;
    }

    /**
     * 启动支付页面
     * @param activity 发起支付的页面
     * @param payType 支付方式 格式: "1" -> 支付宝;"2" -> 打开返回的网页链接;"3","4" -> 提交后打开返回的链接;
     * @param type 订单类型 "6" -> 专辑;"9" -> 视频用户;"10" -> 微信号
     * @param kind 类目
     * @param price 价格
     * @param detail 物品名称
     * @param depict 描述
     * @param otherId 与 type 对应的关联id
     * */
    public static void start2(Activity activity, String payType, String type, String kind, String price, String detail, String depict, String otherId) {
        LoginBean current = UserActionManager.getInstance().getLoginBean();
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("type", type);
        // The transaction type extra carries the same value as payType; submitPay later overwrites
        // it in the model for payType "2" and "4".
        intent.putExtra("transaction_type", payType);
        intent.putExtra("kind", kind);
        intent.putExtra("price", price);
        // initView receives the detail already prefixed, and this prefixed form is what the order
        // request carries.
        intent.putExtra("detail", "叮咚-" + detail);
        intent.putExtra("depict", depict);
        intent.putExtra("otherId", otherId);
        String userid = current.getAppUser().getId();
        if (TextUtils.isEmpty(userid)) {
            userid = current.getAppUser().getId();
        }
        // The signature covers user id, kind, price, depict and type, joined with no separator in
        // that order; detail and payType are not part of it. For example, id "12", kind "3", price
        // "30", depict "d" and type "6" are signed as "12330d6". initView forwards the sign
        // unchanged, so these fields must reach the model exactly as signed.
        String sign = SignUtils.sign(userid + kind + price + depict + type);
        intent.putExtra("sign", sign);
        activity.startActivityForResult(intent, REQUEST_CODE);
        //  不使用页面切换动画
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void initView() {
        payType = getIntent().getStringExtra("payType");
        transactionType = getIntent().getStringExtra("transaction_type");
        type = getIntent().getStringExtra("type");
        kind = getIntent().getStringExtra("kind");
        price = getIntent().getStringExtra("price");
        detail = getIntent().getStringExtra("detail");
        depict = getIntent().getStringExtra("depict");
        otherId = getIntent().getStringExtra("otherId");
        String sign = getIntent().getStringExtra("sign");
        loginBean = UserManager.getCurrentLoginInfo();
        // A fresh presenter is attached here because the replies to addOrderAlipay and addOrderWx
        // arrive through this view's onSuccess and onError.
        presenter = new UserPresenter();
        presenter.attachView(this);
        BaseModel baseModel = new BaseModel();
        // Switching on a null type throws NullPointerException, so the "type" extra is required. A
        // type other than "6", "9" or "10" sends the order with no related id set.
        switch (type) {
            case "6": // 专辑
                baseModel.setAlbumId(otherId);
                break;
            case "9": // 视频用户
                baseModel.setVideoUserId(otherId);
                break;
            case "10": // 微信号
                baseModel.setWechatUserId(otherId);
                break;
        }
        baseModel.setTransactionType(transactionType);
        baseModel.setType(type);
        baseModel.setKind(kind);
        // price must be a plain decimal integer string such as "30". A null price or a value like
        // "9.9" throws NumberFormatException, and nothing is submitted.
        baseModel.setPrice(Integer.parseInt(price));
        baseModel.setDetail(detail);
        baseModel.setDepict(depict);
        baseModel.setSign(sign);
        //  设置UserId
        String userId = loginBean.getAppUser().getId();
        if (TextUtils.isEmpty(userId)) {
            userId = loginBean.getAppUser().getId();
        }
        baseModel.setUserId(userId);
        //  设置Token
        String token = loginBean.getAppUser().getToken();
        if (TextUtils.isEmpty(token)) {
            token = loginBean.getAppUser().getToken();
        }
        baseModel.setToken(token);
        baseModel.setMobile(2);
        baseModel.setSysNum("");
        // observePayResult must run before submitPay because it creates payViewModel, which
        // submitPay uses for payType "3" and "4"; in the other order those paths would throw
        // NullPointerException.
        observePayResult();
        submitPay(baseModel);
    }

    /**
     * 支付成功: 发送支付消息并关闭页面
     * */
    public final void notifyPaySuccess() {
        // The order id comes from launchAlipay, and the event is posted with code 1002.
        PayMsg payMsg = new PayMsg(type, payType, otherId, true);
        payMsg.setIndentId(indentId);
        EvBusUtils.postMsg(payMsg, 1002);
        showToast("支付成功");
        // When payLayout is bound, the 500 ms delay keeps the screen up briefly after the toast;
        // with no bound layout to post on, the screen closes at once.
        if (payLayout != null) {
            //  延迟500毫秒后关闭
            payLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        } else {
            finish();
        }
    }

    /**
     * This handler is built with the no-argument constructor while the activity is constructed on
     * the main thread, so handleMessage runs on the UI thread, where finishing and toasts are
     * allowed. what 1 carries an Alipay pay result map and what 2 an authorization result map.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: { // 支付宝
                    AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishAfterPay(PayActivity.this);
                    } else {
                        // 其他值判断为支付失败
                        showToast("支付失败");
                        finish();
                    }
                    break;
                }
                case 2: { // 支付宝授权
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // Authorization counts as successful only when the status is "9000" and the
                    // result code is "200"; either way the screen closes afterwards.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功
                        Toast.makeText(PayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        CommonUtils.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog that submitPay shows directly, which is why showLoading is left
        // empty.
        CommonUtils.dismissLoading();
    }

    @Override
    public void onError(String msg) {
        // Any presenter error closes the screen without a message.
        finish();
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_layout;
    }

    public final void submitPay(BaseModel baseModel) {
        // The dialog is dismissed again when a reply reaches onSuccess or the view model observer.
        CommonUtils.showLoading(this, "请稍等...");
        // "3" and "4" go through the view model, whose URL reply is handled in observePayResult,
        // and "4" also forces transaction type "1". "1" orders through addOrderAlipay and "2"
        // through addOrderWx with transaction type "6"; both reply through onSuccess. Any other
        // payType sends nothing.
        if (TextUtils.equals(payType, "3")) {
            payViewModel.submitRequest(baseModel);
        } else if (TextUtils.equals(payType, "4")) {
            baseModel.setTransactionType("1");
            payViewModel.submitRequest(baseModel);
        } else if ("1".equals(payType)) {
            presenter.addOrderAlipay(baseModel);
        } else if ("2".equals(payType)) {
            baseModel.setTransactionType("6");
            presenter.addOrderWx(baseModel);
        }
    }

    public final void observePayResult() {
        payViewModel = new UserViewModel();
        // The LiveData is observed with this activity as owner, so replies are delivered only
        // while the activity is started and stop once it is destroyed.
        payViewModel.getStringResult().observe(this, new BeanObserver<BaseObjectBean<String>>() {
            @Override
            public void onChanged(BaseObjectBean<String> objectBean) {
                CommonUtils.dismissLoading();
                // A 200 status with a non-empty URL opens that URL in whichever app handles
                // ACTION_VIEW. In both branches the screen closes, so the outcome of that external
                // payment is not tracked here.
                if (objectBean.getStatus() == 200 && !TextUtils.isEmpty(objectBean.getData())) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(objectBean.getData()));
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onSuccess(BaseObjectBean<LoginBean> objectBean) {
        CommonUtils.dismissLoading();
        if (objectBean != null) {
            // Replies are told apart by tag: 30 for the Alipay order and 31 for a web payment
            // link. A reply with any other tag leaves the screen open.
            switch (objectBean.getTag()) {
                case 30:
                    // 支付宝
                    if (objectBean.getStatus() == 200) {
                        launchAlipay(objectBean.getData());
                    } else {
                        showToast(objectBean.getMsg());
                        finish();
                    }
                    break;
                case 31:
                    // 打开返回的网页支付链接
                    if (objectBean.getStatus() == 200) {
                        openWebPay(objectBean.getData());
                    } else {
                        finish();
                    }
                    break;
            }
        } else {
            finish();
        }
    }

    public String indentId;

    /**
     * 调起支付宝支付
     * @param loginBean 下单结果
     */
    public final void launchAlipay(LoginBean loginBean) {
        // Saved so notifyPaySuccess can attach the order id to the success event.
        indentId = loginBean.indentId;
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and returns its
        // result map to the main thread as a what 1 message. The second argument, true, asks
        // Alipay to show its own loading indicator.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(loginBean.orderString, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                getHandler(PayActivity.this).sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public final void openWebPay(LoginBean data) {
        if (data == null) {
            showToast("下单失败，请稍后再试");
            finish();
            return;
        }
        // The browser opens the payment page address returned in the addOrderWx reply, and this
        // screen closes immediately.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.getMwebUrl()));
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        //  不使用页面切换动画
        overridePendingTransition(0, 0);
        super.onPause();
        // payType 为 "2" 时, 返回本页面后直接关闭
        if ("2".equals(payType)) {
            // finishOnResume is never reset, so after the first pause any later resume closes the
            // screen.
            finishOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishOnResume) {
            finish();
        }
    }

}
