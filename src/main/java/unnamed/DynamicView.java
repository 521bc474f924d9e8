package unnamed;

import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.DynamicBean;

import java.util.List;

/**
 * The screen side of DynamicPresenter. The answer's tag tells which request it belongs to.
 */
public interface DynamicView extends BaseView {

    void showLoading();

    void hideLoading();

    void onError(String error);

    void onDynamicResult(BaseObjectBean<DynamicBean> bean);

    void onDynamicListResult(BaseObjectBean<List<DynamicBean>> bean);
}
