package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;

/**
 * Request callbacks. onError gets the message text and onData the parsed result.
 */
public interface ListCallback extends BaseView {

    void showLoading();


    void onError(String message);  //返回错误/异常信息

    void onData(BaseObjectBean<BaseBean> resultBean); //成功回调

    void hideLoading();
}
