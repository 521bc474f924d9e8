package unnamed;

import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

/**
 * The screen side of DynamicPresenter. The answer's tag tells which request it belongs to. A
 * screen overrides what it handles; the rest do nothing.
 */
public interface DynamicView extends BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onError(String error) {
    }

    default void onDynamicResult(BaseObjectBean<DynamicBean> bean) {
    }

    default void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean) {
    }
}
