/*
 * Holds one LiveData per server request and fills it from RxJava calls made through ApiClient's
 * service. Each fetch method subscribes to an endpoint after the RxSchedulers transform. It then
 * pushes either the reply or, on error, a new bean with status -1 and the exception message, so
 * observers read both outcomes from the same field. Callers start a fetch and observe the matching
 * field. Label and friend lists go through TypedListObserver and IndexedListObserver, which write
 * back into this model's public fields.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import com.ralteno.ddc.bean.BaseBean
import com.ralteno.ddc.bean.BaseModel
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.DynamicBean
import com.ralteno.ddc.bean.DynamicModel

import java.util.ArrayList

class DynamicViewModel : BaseViewModel() {

    /**
     * Sources: dynamicList is filled by fetchDynamicList from getSmTrends, dynamicPage by
     * fetchDynamicFeed from getAccompanyTrends, and dynamicFeed by fetchDynamicSearch from
     * getXingTaTrendsByMap.
     */
    val dynamicList = MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>>()
    val dynamicPage = MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>>()
    val dynamicFeed = MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>>()
    /**
     * Written only by TypedListObserver, which picks typeTwoList when the request's "type" entry
     * equals 2 and typeList otherwise.
     */
    val typeList = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    val typeTwoList = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()

    /**
     * Written only by IndexedListObserver for index 0, 1 and 2 in that order; fetchIndexedList
     * supplies the index.
     */
    val firstList = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    val secondList = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()
    val thirdList = MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>>()

    /**
     * coinResult and coinResultTwo both take addCoin replies, from submitCoin and addCoinWithTag.
     * dynamicDetail takes the addAccompanyTrends reply and detailResult the deleteTrends reply.
     */
    val coinResult = MutableLiveData<BaseObjectBean<DynamicBean>>()
    val dynamicDetail = MutableLiveData<BaseObjectBean<DynamicBean>>()
    val detailResult = MutableLiveData<BaseObjectBean<DynamicBean>>()
    val coinResultTwo = MutableLiveData<BaseObjectBean<DynamicBean>>()
    /**
     * listResult comes from fetchList. detailValue comes from fetchDetailResult with an untyped
     * payload, so observers must cast its contents themselves.
     */
    val listResult = MutableLiveData<BaseObjectBean<List<BaseBean>>>()

    val detailValue = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * Sends the model to getUserJineng and posts the reply, or a status -1 bean on failure, into
     * listResult.
     */
    fun fetchList(model: BaseModel) {
        ApiClient.getInstance().getApiService().getUserJineng(model)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<List<BaseBean>>> {
                override fun onSubscribe(d: Disposable) {}

                // msg is null when the exception carries no message. Observers can tell a failed
                // call only by status -1, since no data is set.
                override fun onError(e: Throwable) {
                    listResult.postValue(BaseObjectBean<List<BaseBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                // postValue hands the value to the main thread. If two replies are posted before
                // it runs, observers see only the last one.
                override fun onNext(t: BaseObjectBean<List<BaseBean>>) {
                    listResult.postValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends the model to addAccompanyTrends. Results go to dynamicDetail through setValue, which
     * LiveData allows only on the main thread, so the scheduler transform must deliver these
     * callbacks there.
     */
    fun fetchDynamic(hashMap: DynamicModel) {
        ApiClient.getInstance().getApiService().addAccompanyTrends(hashMap)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    dynamicDetail.setValue(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    dynamicDetail.setValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * The same map object goes to TypedListObserver, which reads its "type" entry only when the
     * reply arrives. Changing the map after this call changes which list receives the result.
     */
    fun fetchTypedList(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getTrendsLabels(hashMap).compose(RxSchedulers.applySchedulers()).subscribe(TypedListObserver(hashMap, this))
    }

    /**
     * index 0, 1 or 2 selects firstList, secondList or thirdList. Any other value still sends the
     * request, but the reply is dropped.
     */
    fun fetchIndexedList(hashMap: HashMap<String, Any>, index: Int) {
        ApiClient.getInstance().getApiService().getSmFriends(hashMap).compose(RxSchedulers.applySchedulers()).subscribe(IndexedListObserver(index, this))
    }

    /**
     * Fetches trends from getSmTrends into dynamicList, posted from the callback thread.
     */
    fun fetchDynamicList(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getSmTrends(hashMap)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    dynamicList.postValue(BaseObjectBean<ArrayList<DynamicBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicList.postValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * getSmRelation returns an untyped payload, which is forwarded unchanged to detailValue.
     */
    fun fetchDetailResult(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getSmRelation(param)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    detailValue.postValue(BaseObjectBean<Any>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    detailValue.postValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Writes to dynamicPage, not dynamicFeed. Both hold the same list type, so observers must
     * watch the right field.
     */
    fun fetchDynamicFeed(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getAccompanyTrends(hashMap)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    dynamicPage.postValue(BaseObjectBean<ArrayList<DynamicBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicPage.postValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Uses setValue on coinResult, so the same main-thread rule as fetchDynamic applies. Neither
     * outcome is tagged.
     */
    fun submitCoin(hashMap: BaseModel) {
        ApiClient.getInstance().getApiService().addCoin(hashMap)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    coinResult.setValue(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    coinResult.setValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Hits the same addCoin endpoint as submitCoin but posts to coinResultTwo.
     */
    fun addCoinWithTag(model: BaseModel) {
        ApiClient.getInstance().getApiService().addCoin(model)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    coinResultTwo.postValue(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    // Only successful replies get tag 12. onError does not set a tag, so an
                    // observer that filters on tag 12 never sees failures.
                    t.tag = 12
                    coinResultTwo.postValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Search results go to dynamicFeed through setValue, which must run on the main thread.
     */
    fun fetchDynamicSearch(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getXingTaTrendsByMap(hashMap)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    dynamicFeed.setValue(BaseObjectBean<ArrayList<DynamicBean>>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    dynamicFeed.setValue(t)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Sends the model to deleteTrends and posts the reply to detailResult.
     */
    fun updateTag(model: BaseModel) {
        ApiClient.getInstance().getApiService().deleteTrends(model)
            .compose(RxSchedulers.applySchedulers()).subscribe(object : Observer<BaseObjectBean<DynamicBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    detailResult.postValue(BaseObjectBean<DynamicBean>().also {
                        it.status = -1
                        it.msg = e.message
                    })
                }

                override fun onNext(t: BaseObjectBean<DynamicBean>) {
                    // Tag 14 is set on success only. The error bean built in onError carries no
                    // tag.
                    t.tag = 14
                    detailResult.postValue(t)
                }

                override fun onComplete() {}
            })
    }
}
