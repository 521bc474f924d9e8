package unnamed;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;

public interface UserApi2 {

    ApiCall<BaseObjectBean<LoginBean>> getMyinfo(BaseModel baseModel);

    /**
     * Unlike the other calls, this takes the user id and token directly.
     */
    ApiCall<BaseObjectBean<BaseBean>> getPrice(String user_id, String token);

    ApiCall<BaseObjectBean> getViptime(BaseModel baseModel);

}
