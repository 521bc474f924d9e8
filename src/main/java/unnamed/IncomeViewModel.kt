/*
 * Loads three income-related server responses and publishes each one into its own LiveData for
 * observers. Each loader builds a parameter map from the current login's user id, adding a token
 * and signature for the paged calls. It sends the map through ApiClient composed with
 * RxSchedulers.ioMain(), and registers the subscription in a single CompositeDisposable that
 * onCleared clears. Failures never reach observers as exceptions. They arrive as a built
 * BaseObjectBean with status -1 and the exception message, so observers must check status to tell
 * success from error.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import androidx.lifecycle.MutableLiveData

import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.DiamondListBean
import com.ralteno.ddc.bean.IncomeDetailBean
import com.ralteno.ddc.bean.UserIncomeBean

class IncomeViewModel:BaseViewModel() {
    val userIncomeLiveData = MutableLiveData<BaseObjectBean<ArrayList<UserIncomeBean>>?>()
    /**
     * All three loaders share this container; clear() disposes every pending request but leaves
     * the container usable.
     */
    private val incomeDisposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        incomeDisposables.clear()
    }

    /**
     * The caller's page is sent unchanged, and the page size is fixed at 20 rows; the signature is
     * computed from the user id alone.
     */
    fun loadUserIncome(page:Int){
        val map = HashMap<String,Any>()
        map["page"] = page
        map["rows"] = 20
        // This assumes a logged-in user, and the login info is looked up again for each of the
        // three fields.
        map["sign"] = SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id)
        map["token"] = UserManager.getCurrentLoginInfo().appUser.token
        map["userId"] = UserManager.getCurrentLoginInfo().appUser.id
        ApiClient.instance.api.getMyBudgetIncome(map)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<UserIncomeBean>>> {
                override fun onSubscribe(d: Disposable) {
                    incomeDisposables.add(d)
                }

                override fun onNext(t: BaseObjectBean<ArrayList<UserIncomeBean>>) {
                    // LiveData.setValue is only legal on the main thread, so this path depends on
                    // the composed schedulers delivering results there.
                    userIncomeLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    // For example, a network timeout produces status -1 with msg set to the
                    // exception's message, which may be null.
                    val data = BaseObjectBean<ArrayList<UserIncomeBean>>()
                    data.status = -1
                    data.msg = e.message
                    userIncomeLiveData.setValue(data)
                }

                override fun onComplete() {
                }
            })
    }

    val diamondListLiveData = MutableLiveData<BaseObjectBean<ArrayList<DiamondListBean>>?>()
    fun loadDiamondPage(page:Int){
        val map = HashMap<String,Any>()
        map["page"] = page
        // This endpoint takes the page size under the "pageSize" key rather than "rows"; both
        // loaders fix it at 20.
        map["pageSize"] = 20
        map["sign"] = SignUtils.sign(UserManager.getCurrentLoginInfo().appUser.id)
        map["token"] = UserManager.getCurrentLoginInfo().appUser.token
        map["userId"] = UserManager.getCurrentLoginInfo().appUser.id
        ApiClient.instance.api.getDiamondRecords(map)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<DiamondListBean>>> {
                override fun onSubscribe(d: Disposable) {
                    incomeDisposables.add(d)
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DiamondListBean>>) {
                    diamondListLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<ArrayList<DiamondListBean>>()
                    data.status = -1
                    data.msg = e.message
                    diamondListLiveData.setValue(data)
                }

                override fun onComplete() {
                }
            })
    }

    val incomeDetailLiveData = MutableLiveData<BaseObjectBean<IncomeDetailBean>?>()
    fun loadIncomeDetail(){
        val map = HashMap<String,Any>()
        // Only userId is sent here, with no page, token or signature.
        map["userId"] = UserManager.getCurrentLoginInfo().appUser.id
        ApiClient.instance.api.getDiamondIncome(map)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : Observer<BaseObjectBean<IncomeDetailBean>> {
                override fun onSubscribe(d: Disposable) {
                    incomeDisposables.add(d)
                }

                override fun onNext(t: BaseObjectBean<IncomeDetailBean>) {
                    // Unlike setValue, postValue works from any thread but delivers
                    // asynchronously, and rapid posts collapse into the latest value.
                    incomeDetailLiveData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<IncomeDetailBean>()
                    data.status = -1
                    data.msg = e.message
                    incomeDetailLiveData.postValue(data)
                }

                override fun onComplete() {
                }
            })
    }

}
