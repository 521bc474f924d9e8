/*
 * Declares reactive calls for account info, a price lookup by user id and token, and the Viptime
 * query, each returning an Observable of a wrapped bean.
 */
package unnamed;

import io.reactivex.Observable;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

public interface VipApi {

    Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel baseModel);

    Observable<BaseObjectBean<BaseBean>> getPrice(String user_id, String token);

    Observable<BaseObjectBean> getViptime(BaseModel baseModel);

}
