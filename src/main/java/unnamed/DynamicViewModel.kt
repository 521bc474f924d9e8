package unnamed

import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseModel
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.DynamicBean
import com.ralteno.ddc.bean.DynamicModel

import java.util.ArrayList

/**
 * Each call publishes to one holder below. A failed request never reaches callers as an exception:
 * it is published as a bean with status -1 and the exception message, which can be null.
 */
class DynamicViewModel : BaseViewModel() {

    val dynamicList = al<BaseObjectBean<ArrayList<DynamicBean>>>()
    /**
     * Filled by fetchDynamicFeed; dynamicFeed is filled by fetchDynamicSearch, and dynamicList by
     * fetchDynamicList.
     */
    val dynamicPage = al<BaseObjectBean<ArrayList<DynamicBean>>>()
    val dynamicFeed = al<BaseObjectBean<ArrayList<DynamicBean>>>()
    /**
     * fetchTypedList publishes to typeTwoList when the request's "type" is 2, otherwise to
     * typeList.
     */
    val typeList = al<BaseObjectBean<ArrayList<BaseBean>>>()
    val typeTwoList = al<BaseObjectBean<ArrayList<BaseBean>>>()

    /**
     * fetchIndexedList publishes to these by index 0, 1 and 2.
     */
    val firstList = al<BaseObjectBean<ArrayList<BaseBean>>>()
    val secondList = al<BaseObjectBean<ArrayList<BaseBean>>>()
    val thirdList = al<BaseObjectBean<ArrayList<BaseBean>>>()

    val coinResult = al<BaseObjectBean<DynamicBean>>()
    val dynamicDetail = al<BaseObjectBean<DynamicBean>>()
    /**
     * Receives updateTag responses tagged 14.
     */
    val detailResult = al<BaseObjectBean<DynamicBean>>()
    /**
     * Receives addCoinWithTag responses tagged 12.
     */
    val coinResultTwo = al<BaseObjectBean<DynamicBean>>()
    val listResult = al<BaseObjectBean<List<BaseBean>>>()

    /**
     * Payload type is Any, so readers must check its type themselves.
     */
    val detailValue = al<BaseObjectBean<Any>>()

    fun fetchList(model: BaseModel) {
        ApiClient.getInstance().getApiService().getBaseList(model)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<List<BaseBean>>> {
                override fun onSubscribe(d: iy2) {}

                // Status -1 marks a failure raised by the request itself rather than a server
                // reply; msg is null when the exception has no message.
                override fun onError(e: Throwable) {
                    listResult.o01ooo(BaseObjectBean<List<BaseBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<List<BaseBean>>) {
                    listResult.o01ooo(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Takes a DynamicModel rather than a map and publishes the single result to dynamicDetail.
     */
    fun fetchDynamic(hashMap: DynamicModel) {
        ApiClient.getInstance().getApiService().getDynamic(hashMap)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    dynamicDetail.ooo1o1o(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    dynamicDetail.ooo1o1o(t)
                }

                override fun onComplete() {}
            })
    }

    fun fetchTypedList(hashMap: HashMap<String, Any>) {
        // The observer keeps a reference to hashMap and reads "type" only when the reply arrives,
        // so changing the map meanwhile reroutes the result.
        ApiClient.getInstance().getApiService().getTypedList(hashMap).oooo0(RxSchedulers.applySchedulers()).ooo(TypedListObserver(hashMap, this))
    }

    fun fetchIndexedList(hashMap: HashMap<String, Any>, index: Int) {
        // An index other than 0, 1 or 2 makes the result go nowhere.
        ApiClient.getInstance().getApiService().getIndexedList(hashMap).oooo0(RxSchedulers.applySchedulers()).ooo(IndexedListObserver(index, this))
    }

    fun fetchDynamicList(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getDynamicList(hashMap)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    dynamicList.o01ooo(BaseObjectBean<ArrayList<DynamicBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicList.o01ooo(t)
                }

                override fun onComplete() {}
            })
    }

    fun fetchDetailResult(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getDetailResult(param)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<Any>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    detailValue.o01ooo(BaseObjectBean<Any>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    detailValue.o01ooo(t)
                }

                override fun onComplete() {}
            })
    }

    fun fetchDynamicFeed(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getDynamicFeed(hashMap)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    dynamicPage.o01ooo(BaseObjectBean<ArrayList<DynamicBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicPage.o01ooo(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Same endpoint as addCoinWithTag; this one publishes the untagged reply to coinResult.
     */
    fun submitCoin(hashMap: BaseModel) {
        ApiClient.getInstance().getApiService().addCoin(hashMap)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    coinResult.ooo1o1o(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    coinResult.ooo1o1o(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shares addCoin with submitCoin; the tag 12 on coinResultTwo lets observers tell this reply
     * apart.
     */
    fun addCoinWithTag(model: BaseModel) {
        ApiClient.getInstance().getApiService().addCoin(model)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    detailResult.o01ooo(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    // Tag is set on the reply object before publishing, replacing any value it
                    // arrived with.
                    t.tag = 12
                    coinResultTwo.o01ooo(t)
                }

                override fun onComplete() {}
            })
    }

    fun fetchDynamicSearch(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getDynamicSearch(hashMap)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    dynamicFeed.ooo1o1o(BaseObjectBean<ArrayList<DynamicBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicFeed.ooo1o1o(t)
                }

                override fun onComplete() {}
            })
    }

    fun updateTag(model: BaseModel) {
        ApiClient.getInstance().getApiService().updateTag(model)
            .oooo0(RxSchedulers.applySchedulers()).ooo(object : dy2<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: iy2) {}

                override fun onError(e: Throwable) {
                    detailResult.o01ooo(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    // Tag 14 marks a detailResult value as an updateTag reply.
                    t.tag = 14
                    detailResult.o01ooo(t)
                }

                override fun onComplete() {}
            })
    }
}
