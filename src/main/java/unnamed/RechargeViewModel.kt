package unnamed

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import com.ralteno.ddc.bean.BalanceBean
import com.ralteno.ddc.bean.BaseModel
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.LoginBean

/**
 * The current user's balance, settings and greeting: each request posts its outcome to its own
 * LiveData; a failed request posts a bean with status -1 and the exception message.
 */
class RechargeViewModel : BaseViewModel() {

    val balanceLiveData = ResultLiveData<BaseObjectBean<BalanceBean>>()
    val settingsResult = ResultLiveData<BaseObjectBean<Any>>()
    val resultData = ResultLiveData<BaseObjectBean<*>>()

    val userInfoResult = ResultLiveData<BaseObjectBean<LoginBean>>()

    /**
     * Reloads the current user (lv2/appUser/xingBarMyPage) and stores it as the login info, so
     * VIP level and diamonds are current after a payment. The token is kept as it was.
     */
    fun loadUserInfo() {
        val appUser = UserManager.getCurrentLoginInfo().appUser
        val model = BaseModel()
        model.sign = SignUtils.sign(appUser.id)
        model.token = appUser.token
        model.userId = appUser.id
        ApiClient.instance.api.getXingBarMyPage(model)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<LoginBean>) {
                    if (t.status == 200 && t.data != null) {
                        t.data.appUser.token = appUser.token
                        UserManager.saveLoginInfo(t.data)
                    }
                    userInfoResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<LoginBean>()
                    data.status = -1
                    data.msg = e.message
                    userInfoResult.setValue(data)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The cash and diamond balance (drawCash/getBalance).
     */
    fun loadBalance() {
        val appUser = UserManager.getCurrentLoginInfo().appUser
        ApiClient.instance.api.getBalance(appUser.token, appUser.id, SignUtils.sign(appUser.id))
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<BalanceBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<BalanceBean>) {
                    balanceLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<BalanceBean>()
                    data.status = -1
                    data.msg = e.message
                    balanceLiveData.setValue(data)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Saves the VIP privacy switches (wealthHide, positionHide, vipHide, matchingOff) with
     * sign, token and userId.
     */
    fun saveSettings(map: HashMap<String, Any>) {
        ApiClient.instance.api.updateVipInfo(map)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    settingsResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<Any>()
                    data.status = -1
                    data.msg = e.message
                    settingsResult.setValue(data)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Saves the greeting text or voice of the user (appUser/setSayHello).
     */
    fun updateUserDesc(baseModel: BaseModel) {
        ApiClient.instance.api.setSayHello(baseModel)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<*>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<*>) {
                    resultData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<Any>()
                    data.status = -1
                    data.msg = e.message
                    resultData.setValue(data)
                }

                override fun onComplete() {
                }
            })
    }
}
