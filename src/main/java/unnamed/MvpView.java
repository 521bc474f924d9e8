package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

import java.util.List;

/**
 * The screen side of UserPresenter. The answer's tag tells which request it belongs to. A screen
 * overrides what it handles; the rest do nothing.
 */
public interface MvpView extends BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onError(String error) {
    }

    default void onSuccess(BaseObjectBean<LoginBean> bean) {
    }

    default void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {
    }
}
