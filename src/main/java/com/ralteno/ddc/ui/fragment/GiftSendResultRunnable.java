/*
 * Applies a buyGift response on the UI thread. On status 200, it records the sent gift in
 * AppBuildInfo, lowers the stored diamond count, saves the login info and closes the activity.
 * Otherwise it toasts the server message.
 */
package com.ralteno.ddc.ui.fragment;

import com.ralteno.ddc.bean.BaseObjectBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppBuildInfo;
import unnamed.CommonUtils;
import unnamed.UserManager;

public class GiftSendResultRunnable implements Runnable {

    public final GiftSendObserver observer;
    public final BaseObjectBean response;

    public GiftSendResultRunnable(GiftSendObserver observer, BaseObjectBean response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public void run() {

        if (response != null && response.getStatus() == 200) {
            CommonUtils.log("getPrice===>" + observer.model.getPrice());
            CommonUtils.log("getName===>" + observer.model.getName());
            try {
                // The data is read as JSON text; if it does not parse, the JSONException is
                // rethrown as a RuntimeException.
                JSONObject jsonObject = new JSONObject(response.getData().toString());
                if (!jsonObject.isNull("money")) {
                    String money = jsonObject.getString("money");
                    AppBuildInfo.giftMoney = money;
                }
            } catch (JSONException e1) {
                throw new RuntimeException(e1);
            }
            AppBuildInfo.giftSent = true;
            AppBuildInfo.giftImage = observer.model.getImage();
            AppBuildInfo.giftName = observer.model.getName();
            observer.fragment.selectedPrice = observer.model.getPrice();
            // The local balance drops by the gift price; for example, 120 diamonds minus a price
            // of 30 leaves 90. The balance is then saved through UserManager.
            observer.fragment.loginBean.getAppUser().setDiamondNum(observer.fragment.loginBean.getAppUser().getDiamondNum() - observer.fragment.selectedPrice);
            UserManager.saveLoginInfo(observer.fragment.loginBean);
            CommonUtils.showToast("赠送成功");
            observer.fragment.getActivity().finish();
        } else {
            CommonUtils.showToast("" + response.getMsg());
        }
    }
}
