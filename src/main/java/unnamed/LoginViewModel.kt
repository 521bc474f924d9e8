/*
 * Sends profile and user-info requests and publishes each response, or a failure bean with status
 * -1, to a LiveData. bindPhone and updateProfile call the same updateVipInfo endpoint but post to
 * different LiveData, so an observer must watch the one fed by the method it called. Failures
 * become beans instead of exceptions, so observers handle success and error through the same
 * stream.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import com.ralteno.ddc.bean.BaseModel
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.LoginBean

class LoginViewModel : BaseViewModel() {

    /**
     * Filled only by loadLoginInfo, with the data for the requested target user.
     */
    val loginResult = MutableLiveData<BaseObjectBean<LoginBean>>()

    /**
     * Filled by updateProfile, not by bindPhone.
     */
    val bindResult = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * Filled by bindPhone.
     */
    val uploadResult = MutableLiveData<BaseObjectBean<Any>>()

    fun bindPhone(hashMap: HashMap<String, Any>) {
        // LiveData.setValue works only on the main thread, so these callbacks rely on the composed
        // schedulers to deliver results there.
        ApiClient.getInstance().getApiService().updateVipInfo(hashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : Observer<BaseObjectBean<Any>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: BaseObjectBean<Any>) {
                        uploadResult.setValue(t)
                    }

                    // The exception message may be null, so observers should not assume a failure
                    // bean carries text.
                    override fun onError(e: Throwable) {
                        val networkBean = BaseObjectBean<Any>()
                        networkBean.setStatus(-1)
                        networkBean.setMsg(e.message)
                        uploadResult.setValue(networkBean)
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun updateProfile(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().updateVipInfo(hashMap)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    bindResult.setValue(t)
                }

                // Failures follow the same pattern as bindPhone, with status -1 and the exception
                // message, but are posted to bindResult.
                override fun onError(e: Throwable) {
                    val networkBean = BaseObjectBean<Any>()
                    networkBean.setStatus(-1)
                    networkBean.setMsg(e.message)
                    bindResult.setValue(networkBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 单独获取用户信息
     */
    fun loadLoginInfo(targetId: String) {
        // Needs a current login, because the id, token and sign come from UserManager.
        val model = BaseModel()
        model.setTargetId(targetId)
        // The signature covers the current user id followed by targetId, so id "12" and target
        // "34" sign "1234".
        model.setSign(SignUtils.sign(UserManager.getCurrentLoginInfo().getAppUser().getId() + targetId))
        model.setToken(UserManager.getCurrentLoginInfo().getAppUser().getToken())
        model.setUserId(UserManager.getCurrentLoginInfo().getAppUser().getId())
        ApiClient.getInstance().getApiService().getXingBarOtherPage(model)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // The response describes targetId, not necessarily the signed-in user.
                    override fun onNext(t: BaseObjectBean<LoginBean>) {
                        loginResult.setValue(t)
                    }

                    override fun onError(e: Throwable) {
                        val networkBean = BaseObjectBean<LoginBean>()
                        networkBean.setStatus(-1)
                        networkBean.setMsg(e.message)
                        loginResult.setValue(networkBean)
                    }

                    override fun onComplete() {
                    }
                })
    }
}
