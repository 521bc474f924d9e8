package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;

/**
 * Request callbacks. onError gets the message text and onSuccess the parsed result.
 */
public interface ListCallback extends LifecycleProvider{

    void onStart();


    void onError(String message);  //返回错误/异常信息

    void onSuccess(BaseObjectBean<BaseBean> resultBean); //成功回调

    void onComplete();
}
