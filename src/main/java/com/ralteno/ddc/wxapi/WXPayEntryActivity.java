/*
 * Receives WeChat payment results, turns them into app events, then closes itself. Intents are
 * handed to the shared API handler in onStart and onNewIntent. For a pay response, a non-zero
 * error code posts a PayErrorEvent on the default EventBus. Code 0 shows a toast, opens
 * PayActivity with type "2" and posts a PayMsg through EvBusUtils with code 1002. The activity
 * registers with EventBus in onCreate and unregisters in onStop.
 */
package com.ralteno.ddc.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.PayMsg;
import com.ralteno.ddc.eventmessage.EvBusUtils;
import com.ralteno.ddc.ui.activity.pay.PayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.PayErrorEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WxApiManager;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws on register unless the class has at least one @Subscribe method, which
        // onMessageEvent provides.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }


    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        if (req != null) {
            CommonUtils.log("pay--onReq==========" + req.getType());
        }
        finish();
    }

    // 发送到微信请求的响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            CommonUtils.log("errcode==>" + resp.errCode);
            CommonUtils.log("errStr==>" + resp.errStr);
            // Every non-zero code is reported through the same fixed event, so its receivers
            // cannot tell the codes apart.
            if (resp.errCode != 0) {
                EventBus.getDefault().post(new PayErrorEvent("099"));

            } else {
                showToast("支付成功");
                Intent intent = new Intent(this,PayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type","2");//支付成功
                startActivity(intent);

                PayMsg payMsg = new PayMsg("","2","",true);
                payMsg.setIndentId("indentId");
                EvBusUtils.postMsg(payMsg,1002);
            }
        }
        if (resp != null) {
            CommonUtils.log("pay--onResp==========" + resp.getType());
        }
        // Every response finishes the activity, whether or not it was a payment.
        finish();
    }


    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onStart() {
        WxApiManager.getInstance().getWxApi().handleIntent(getIntent(), this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(boolean msg) {

    }
}
