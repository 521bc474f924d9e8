/*
 * Receives callbacks from the WeChat SDK and closes itself once one arrives. The incoming intent
 * is handed to the shared API object in onStart, and again in onNewIntent. onNewIntent first
 * replaces the stored intent, so handleIntent sees the new one. onReq logs the request and onResp
 * simply finishes. A layout id of 0 and an empty initView leave it with no content of its own.
 */
package com.ralteno.ddc.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ralteno.ddc.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.CommonUtils;
import unnamed.WxApiManager;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    /**
     * 发送一个sendReq后，收到微信的回应结果
     *
     * @param resp BaseResp:微信返回的数据
     */
    @Override
    public void onResp(BaseResp resp) {
        finish();
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
        // A null request is not logged, but the activity still finishes.
        if (req != null) {
            CommonUtils.log("wx--onReq==========" + req.toString());
        }
        finish();
    }


    /**
     * 初始化数据
     */
    @Override
    public void initView() {
    }


    /**
     * 获得xml布局
     *
     * @return 布局文件id
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onStart() {
        WxApiManager.getInstance().getWxApi().handleIntent(getIntent(), this);
        super.onStart();
    }
}
