package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.PayModelBean;

import java.util.ArrayList;
import java.util.List;

import net.app.res.R;

/**
 * The payment methods offered now, by the same rules as the pay dialog: Alipay and WeChat unless
 * the global config switches them off (state 0), the second channels when the login info allows
 * them.
 */
public class PayModelRepository {

    public static List<PayModelBean> getPayModels() {
        List<PayModelBean> models = new ArrayList<>();
        BaseBean config = Global.getGlobalConfig();
        if (config == null || config.getAliPayState() != 0) {
            models.add(new PayModelBean("1", "支付宝支付", null, R.drawable.ic_pay_alipay));
        }
        if (config == null || config.getWechatPayState() != 0) {
            models.add(new PayModelBean("2", "微信支付", null, R.drawable.ic_pay_wechat));
        }
        LoginBean login = UserManager.getCurrentLoginInfo();
        if (login != null && login.isFourthWxPay != 0) {
            models.add(new PayModelBean("3", "微信支付（通道二）", null, R.drawable.ic_pay_wechat));
        }
        if (login != null && login.isFourthAliPay != 0) {
            models.add(new PayModelBean("4", "支付宝支付（通道二）", null, R.drawable.ic_pay_alipay));
        }
        return models;
    }
}
