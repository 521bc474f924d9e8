package unnamed

import com.ralteno.ddc.bean.BaseModel
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.LoginBean

class LoginViewModel : BaseViewModel() {

    val loginResult = al<BaseObjectBean<LoginBean>>()

    val bindResult = al<BaseObjectBean<Any>>()

    val uploadResult = al<BaseObjectBean<Any>>()

    /**
     * Success and failure both arrive on uploadResult.
     */
    fun bindPhone(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().bindPhone(hashMap)
                .oooo0(RxSchedulers.applySchedulers())
                .ooo(object : dy2<BaseObjectBean<Any>> {
                    override fun onSubscribe(d: iy2) {
                    }

                    override fun onNext(t: BaseObjectBean<Any>) {
                        uploadResult.ooo1o1o(t)
                    }

                    // Errors become a bean with status -1 and the exception message, so observers
                    // only need to check status.
                    override fun onError(e: Throwable) {
                        val networkBean = BaseObjectBean<Any>()
                        networkBean.setStatus(-1)
                        networkBean.setMsg(e.message)
                        uploadResult.ooo1o1o(networkBean)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Success and failure both arrive on bindResult.
     */
    fun updateProfile(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().updateProfile(hashMap)
            .oooo0(RxSchedulers.applySchedulers())
            .ooo(object : dy2<BaseObjectBean<Any>> {
                override fun onSubscribe(d: iy2) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    bindResult.ooo1o1o(t)
                }

                override fun onError(e: Throwable) {
                    val networkBean = BaseObjectBean<Any>()
                    networkBean.setStatus(-1)
                    networkBean.setMsg(e.message)
                    bindResult.ooo1o1o(networkBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 单独获取用户信息
     */
    fun loadLoginInfo(targetId: String) {
        // Needs a current login, because the id, token and sign come from UserInfoManager.
        val model = BaseModel()
        model.setTargetId(targetId)
        // The sign covers the current user id followed by targetId; id "12" and target "34" sign
        // "1234".
        model.setSign(SignUtils.sign(UserInfoManager.getCurrentLoginInfo().getAppUser().getId() + targetId))
        model.setToken(UserInfoManager.getCurrentLoginInfo().getAppUser().getToken())
        model.setUserId(UserInfoManager.getCurrentLoginInfo().getAppUser().getId())
        ApiClient.getInstance().getApiService().getLoginInfo(model)
                .oooo0(RxSchedulers.applySchedulers())
                .ooo(object : dy2<BaseObjectBean<LoginBean>> {
                    override fun onSubscribe(d: iy2) {
                    }

                    override fun onNext(t: BaseObjectBean<LoginBean>) {
                        loginResult.ooo1o1o(t)
                    }

                    // Failures still reach loginResult, as status -1 with the exception message.
                    override fun onError(e: Throwable) {
                        val networkBean = BaseObjectBean<LoginBean>()
                        networkBean.setStatus(-1)
                        networkBean.setMsg(e.message)
                        loginResult.ooo1o1o(networkBean)
                    }

                    override fun onComplete() {
                    }
                })
    }
}
