/*
 * Starts three network calls on the IO scheduler and publishes each reply to its own LiveData
 * field. Observers receive either the server's bean or a substitute bean with status -1 and the
 * error message. Each Observer ignores subscription and completion. postValue is used because the
 * callbacks are not switched back to the main thread. Only the diamond list is also copied
 * elsewhere, into AppBuildInfo when its status is 200.
 */
package unnamed

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import androidx.lifecycle.MutableLiveData

import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseModel
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.LoginBean

class UserViewModel : BaseViewModel() {

    /**
     * Receives the reply to submitRequest, or a bean with status -1 on failure.
     */
    val stringResult = MutableLiveData<BaseObjectBean<String>>()
    /**
     * Filled by login, which calls getDrawCashBalance with the given credentials.
     */
    val loginResult = MutableLiveData<BaseObjectBean<LoginBean>>()
    /**
     * Filled by loadDiamondList whatever the reply's status.
     */
    val diamondListResult = MutableLiveData<BaseObjectBean<List<BaseBean>>>()


    /**
     * @param baseModel BaseModel
     */
    @SuppressLint("CheckResult")
    fun submitRequest(baseModel: BaseModel) {

        ApiClient.instance.api.addFourthPayment(baseModel)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                // A failure becomes a bean with status -1 and the exception message, which can be
                // null. Observers therefore handle a single type for both outcomes.
                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<String>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    stringResult.postValue(baseObjectBean)
                }

                override fun onComplete() {

                }

                // The server reply is forwarded as it is, whatever its status.
                override fun onNext(t: BaseObjectBean<String>) {
                    stringResult.postValue(t)
                }

            })
    }


    /**
     * 登录接口
     * @param token String
     * @param userid String
     * @param sign String
     */
    @SuppressLint("CheckResult")
    fun login(token: String, userid: String, sign: String) {

        ApiClient.instance.api.getDrawCashBalance(token, userid, sign)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<LoginBean>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    loginResult.postValue(baseObjectBean)
                }

                override fun onComplete() {
                }

                override fun onNext(data: BaseObjectBean<LoginBean>) {
                    loginResult.postValue(data)
                }

            })

    }


    @SuppressLint("CheckResult")
    fun loadDiamondList(userid: String) {

        // The reply type is a list of BaseBean, which is also what AppBuildInfo receives on
        // success.
        ApiClient.instance.api.getDiamondList(userid)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<List<BaseBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    val baseObjectBean = BaseObjectBean<List<BaseBean>>()
                    baseObjectBean.status = -1
                    baseObjectBean.msg = e.message
                    diamondListResult.postValue(baseObjectBean)
                }

                override fun onComplete() {
                }

                override fun onNext(data: BaseObjectBean<List<BaseBean>>) {
                    // the quick recharge sheet (RechargeDialog) reads this list first
                    if (data.status == 200) AppBuildInfo.zuanshiList = data.data
                    // The reply is posted even when its status is not 200, so observers must check
                    // the status themselves.
                    diamondListResult.postValue(data)
                }

            })

    }


}
