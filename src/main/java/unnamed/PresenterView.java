package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

/**
 * The screen side of VipPresenter. The answer's tag tells which request it belongs to.
 */
public interface PresenterView extends BaseView {

    void showLoading();

    void hideLoading();

    void onError(String error);

    void onPriceSuccess(BaseObjectBean<BaseBean> bean);

    void onUserInfoSuccess(BaseObjectBean<LoginBean> bean);

    void onVipTimeSuccess(BaseObjectBean bean);
}
