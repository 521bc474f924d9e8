package unnamed

import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.DiamondListBean
import com.ralteno.ddc.bean.IncomeDetailBean
import com.ralteno.ddc.bean.UserIncomeBean

class IncomeViewModel:BaseViewModel() {
    val userIncomeLiveData = MutableLiveData<BaseObjectBean<ArrayList<UserIncomeBean>>?>()
    /**
     * Fetches one page of 20 rows and posts exactly one value per call to userIncomeLiveData,
     * either the server bean or an error bean.
     */
    fun loadUserIncome(page:Int){
        val map = HashMap<String,Any>()
        map["page"] = page
        map["rows"] = 20
        map["sign"] = SignUtils.getMD5Code(SPutils.getLoginInfo().appUser.id)
        map["token"] = SPutils.getLoginInfo().appUser.token
        map["userId"] = SPutils.getLoginInfo().appUser.id
        RetrofitManager.instance.apiService.getUserIncomeList(map)
            .compose(RxScheduler.ioMain())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<UserIncomeBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<UserIncomeBean>>) {
                    userIncomeLiveData.ooo1o1o(t)
                }

                // Failures become a bean with status -1 and the exception message, so observers
                // detect errors by status rather than by a null value.
                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<ArrayList<UserIncomeBean>>()
                    data.status = -1
                    data.msg = e.message
                    userIncomeLiveData.ooo1o1o(data)
                }

                override fun onComplete() {
                }
            })
    }

    val diamondListLiveData = MutableLiveData<BaseObjectBean<ArrayList<DiamondListBean>>?>()
    fun loadDiamondPage(page:Int){
        val map = HashMap<String,Any>()
        map["page"] = page
        // This endpoint takes the page size as "pageSize", where loadUserIncome sends "rows".
        map["pageSize"] = 20
        map["sign"] = SignUtils.getMD5Code(SPutils.getLoginInfo().appUser.id)
        map["token"] = SPutils.getLoginInfo().appUser.token
        map["userId"] = SPutils.getLoginInfo().appUser.id
        RetrofitManager.instance.apiService.getDiamondList(map)
            .compose(RxScheduler.ioMain())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<DiamondListBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DiamondListBean>>) {
                    diamondListLiveData.ooo1o1o(t)
                }

                // Same error mapping as the income list: status -1 plus the exception message.
                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<ArrayList<DiamondListBean>>()
                    data.status = -1
                    data.msg = e.message
                    diamondListLiveData.ooo1o1o(data)
                }

                override fun onComplete() {
                }
            })
    }

    val incomeDetailLiveData = MutableLiveData<BaseObjectBean<IncomeDetailBean>?>()
    /**
     * Only userId is sent here; there is no page, sign or token, unlike the paged loads.
     */
    fun loadIncomeDetail(){
        val map = HashMap<String,Any>()
        map["userId"] = SPutils.getLoginInfo().appUser.id
        RetrofitManager.instance.apiService.getIncomeDetail(map)
            .compose(RxScheduler.ioMain())
            .subscribe(object : Observer<BaseObjectBean<IncomeDetailBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<IncomeDetailBean>) {
                    incomeDetailLiveData.o01ooo(t)
                }

                // Status -1 marks a failed request; data stays as the default-constructed bean
                // holds it.
                override fun onError(e: Throwable) {
                    val data = BaseObjectBean<IncomeDetailBean>()
                    data.status = -1
                    data.msg = e.message
                    incomeDetailLiveData.o01ooo(data)
                }

                override fun onComplete() {
                }
            })
    }

}
