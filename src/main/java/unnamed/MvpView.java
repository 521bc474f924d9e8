package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.List;

/**
 * The screen side of UserPresenter. The answer's tag tells which request it belongs to.
 */
public interface MvpView extends BaseView {

    void showLoading();

    void hideLoading();

    void onError(String error);

    void onSuccess(BaseObjectBean<LoginBean> bean);

    void onListSuccess(BaseObjectBean<List<BaseBean>> bean);
}
