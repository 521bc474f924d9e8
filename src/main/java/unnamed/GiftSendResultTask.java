/*
 * Applies a gift purchase result on the UI thread. On status 200 it deducts the price from the
 * stored balance, saves the login, reads an optional money value and has the fragment send the
 * gift message; otherwise it shows the server's message.
 */
package unnamed;

import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftSendResultTask implements Runnable {
    public final GiftSendObserver observer;
    public final BaseObjectBean result;

    public GiftSendResultTask(GiftSendObserver observer, BaseObjectBean result) {
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void run() {
                if (result != null
                        && result.getStatus() == 200) {
                    LoginBean loginBean = UserManager.getCurrentLoginInfo();
                    // Only the local balance is reduced; for example, 100 diamonds and a price of
                    // "30" leave 70.
                    loginBean.getAppUser().setDiamondNum(loginBean.getAppUser().getDiamondNum() - NumberUtils.toInt(observer.gift.price));
                    UserManager.saveLoginInfo(loginBean);
                    CommonUtils.showToast("赠送成功");
                    String money = "";
                    try {
                        // Data is parsed from its toString form. A missing or null money key
                        // leaves money empty, and a parse failure is rethrown unchecked before any
                        // message is sent.
                        JSONObject object = new JSONObject(result.getData().toString());
                        if(!object.isNull("money")){
                            money = object.getString("money");
                        }

                    } catch (JSONException e) {
                        RuntimeException re = new RuntimeException(e);
                        throw re;

                    }
                    observer.fragment.sendGiftToRong(observer.gift, loginBean,money);

                } else {
                    CommonUtils.showToast("" + result.getMsg());
                }

}
}
