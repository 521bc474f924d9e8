/*
 * Connects the IM red-packet and chat screens to the backend. Each public method builds or takes a
 * parameter map, calls one ApiService endpoint on the io scheduler, and posts the reply to its own
 * ResultLiveData field for the UI to observe. Network failures are not thrown to the caller: each
 * onError wraps the throwable's message in a BaseObjectBean with status -1 and posts it to the
 * same field, so observers tell success from failure by status. Some methods reshape the reply
 * before posting it, and apart from the result fields the class keeps no state, so its methods may
 * be called in any order.
 */
package unnamed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.IMAwardBean
import com.ralteno.ddc.bean.LoginBean
import com.ralteno.ddc.bean.QuickMsgBean
import com.ralteno.ddc.bean.RedPackInfoBean
import com.ralteno.ddc.bean.RedPackTaskBean
import com.ralteno.ddc.eventmessage.CrazyAdventureModifyStatusEvent
import com.ralteno.ddc.eventmessage.ImRefreshItemEvent
import com.ralteno.ddc.im.message.ImWishMessage

import org.json.JSONException
import org.json.JSONObject

class ImRedPackViewModel : BaseViewModel() {

    /**
     * Every field below is written only from the callbacks of one request method. No observeOn is
     * applied, so those callbacks run on an io thread and use postValue.
     */
    val loginResult = ResultLiveData<BaseObjectBean<LoginBean>>()
    val actionResult = ResultLiveData<BaseObjectBean<Any>>()
    val postParamsResult = ResultLiveData<BaseObjectBean<Any>>()
    val redPackInfoResult = ResultLiveData<BaseObjectBean<RedPackInfoBean>>()
    val redPackTaskResult = ResultLiveData<BaseObjectBean<RedPackTaskBean>>()
    /**
     * Carries back the caller's own request map with "eventBean" and "money" added, not a server
     * payload.
     */
    val modifyStatusResult = ResultLiveData<BaseObjectBean<HashMap<String, Any>>>()
    val miscResult = ResultLiveData<BaseObjectBean<Any>>()
    val submitResult = ResultLiveData<BaseObjectBean<Any>>()
    val wishGiftResult = ResultLiveData<BaseObjectBean<Any>>()
    val imAwardResult = ResultLiveData<BaseObjectBean<IMAwardBean>>()
    val otherUserResult = ResultLiveData<BaseObjectBean<Any>>()
    /**
     * Carries the ImCallLoc that was passed to fetchCallLocation, updated from the reply.
     */
    val callLocationResult = ResultLiveData<BaseObjectBean<ImCallLoc>>()
    val quickMsgResult = ResultLiveData<BaseObjectBean<ArrayList<QuickMsgBean>>>()

    /**
     * Calls grabRedEnvelope with the caller's map, then posts that same map, enriched, to
     * modifyStatusResult.
     */
    fun modifyRedPackTaskStatus(param: HashMap<String, Any>, type: CrazyAdventureModifyStatusEvent) {
        System.out.println("ccccc----> redPackTaskModifyStatus")
        ApiClient.getInstance().getApiService().grabRedEnvelope(param)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<RedPackTaskBean>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RedPackTaskBean>) {
                    // Writes into the caller's HashMap instance, so the caller also sees these
                    // keys. The event is stored so the observer can tell which action produced the
                    // result.
                    param["eventBean"] = type
                    // When the reply has no data, "money" is set to an empty string, so observers
                    // can always read the key.
                    if (t.data != null) {
                        param["money"] = t.data!!.money
                    } else {
                        param["money"] = ""
                    }
                    val objectBean = BaseObjectBean<HashMap<String, Any>>()
                    objectBean.data = param
                    objectBean.msg = t.msg
                    // Any reply that reaches onNext is reported as status 200, whatever status the
                    // server sent. Only the server msg is passed through.
                    objectBean.status = 200
                    modifyStatusResult.postValue(objectBean)
                }

                // On failure data stays null, so observers get neither the map nor "eventBean" and
                // cannot see which event failed.
                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<HashMap<String, Any>>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    modifyStatusResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Posts the getSmRelation reply for targetId to otherUserResult unchanged. It adds the current
     * user's token and id itself.
     */
    fun requestOtherUser(targetId: String) {
        val info = UserManager.getCurrentLoginInfo()
        val paramMap = HashMap<String, Any>()
        paramMap["otherId"] = targetId
        // The signed text is the user id joined with the target id. For user "12" and target "34"
        // that is "1234".
        paramMap["sign"] = SignUtils.sign(info.appUser.id + targetId)
        paramMap["token"] = info.appUser.token
        paramMap["userId"] = info.appUser.id

        ApiClient.getInstance().getApiService().getSmRelation(paramMap).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    otherUserResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    otherUserResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends the caller's map to updateTodayLot as is. No token, user id or sign is added here, so
     * the caller must supply any the endpoint needs.
     */
    fun submitRequest(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().updateTodayLot(param).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    submitResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    submitResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Calls getDrawCashBalance with the token, the user id and a sign over the user id alone, and
     * posts the reply to loginResult typed as LoginBean.
     */
    fun fetchLogin() {
        val info = UserManager.getCurrentLoginInfo()
        ApiClient.getInstance().getApiService().getDrawCashBalance(info.appUser.token, info.appUser.id, SignUtils.sign(info.appUser.id)).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<LoginBean>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<LoginBean>) {
                    loginResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<LoginBean>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    loginResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Passes the caller's map to addRedPackets unchanged and posts the raw reply to
     * postParamsResult.
     */
    fun postParams(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().addRedPackets(param).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<Any>> {

                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    postParamsResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    postParamsResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    fun fetchQuickMessages() {
        UserManager.getCurrentLoginInfo()
        // The request map stays empty, so no user or token is sent with getAutoSayHelloInfo.
        val paramMap = HashMap<String, Any>()
        ApiClient.getInstance().getApiService().getAutoSayHelloInfo(paramMap).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<QuickMsgBean>>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<QuickMsgBean>>) {
                    quickMsgResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<ArrayList<QuickMsgBean>>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    quickMsgResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends one wish-gift message to untieWishList. On success it posts msgEvent instead of the
     * server data, with any returned money copied into its expansion map.
     */
    fun handleWishGift(bean: ImWishMessage, msgEvent: ImRefreshItemEvent) {
        val info = UserManager.getCurrentLoginInfo()
        val paramMap = HashMap<String, Any>()
        paramMap["giftId"] = bean.giftID
        paramMap["mobile"] = 2
        paramMap["otherId"] = bean.sendUserID
        // Unlike requestOtherUser and fetchIMAward, the sign here covers only the user id and not
        // the other user's id.
        paramMap["sign"] = SignUtils.sign(info.appUser.id)
        paramMap["token"] = info.appUser.token
        paramMap["userId"] = info.appUser.id
        // The gift, sender and wish ids are all taken from the same ImWishMessage, so they
        // describe one wish entry.
        paramMap["wishListId"] = bean.wishID
        ApiClient.getInstance().getApiService().untieWishList(paramMap).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    try {
                        // Copy the returned gift money into the event's expansion map
                        val dataObj = JSONObject(t.data.toString())
                        // The data is read through its toString text. If it contains "money", that
                        // value is stored as a string, so a reply of {"money":"5"} sets
                        // expansion["giftMoney"] to "5". If the key is absent, the expansion map
                        // is left unchanged.
                        if (dataObj.has("money")) {
                            val money = dataObj.getString("money")
                            msgEvent.expansion["giftMoney"] = money
                        }
                    } catch (e: JSONException) {
                        // A reply whose text cannot be parsed stops onNext here, so nothing
                        // reaches wishGiftResult for it.
                        throw RuntimeException(e)
                    }
                    // Replaces the server payload with the event but keeps the server's status and
                    // msg, so observers check status and then read the event.
                    t.data = msgEvent
                    wishGiftResult.postValue(t)
                }

                // On failure the event is not attached, so observers get only the status -1 and
                // the message.
                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    wishGiftResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends the caller's map to addRedPacketMedia and posts the RedPackTaskBean reply to
     * redPackTaskResult without changing it.
     */
    fun fetchRedPackTask(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().addRedPacketMedia(param).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<RedPackTaskBean>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RedPackTaskBean>) {
                    redPackTaskResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<RedPackTaskBean>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    redPackTaskResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds the same otherId, sign, token and userId map as requestOtherUser, but queries
     * inquireSmAward and posts the IMAwardBean reply.
     */
    fun fetchIMAward(targetId: String) {
        val info = UserManager.getCurrentLoginInfo()
        val paramMap = HashMap<String, Any>()
        paramMap["otherId"] = targetId
        paramMap["sign"] = SignUtils.sign(info.appUser.id + targetId)
        paramMap["token"] = info.appUser.token
        paramMap["userId"] = info.appUser.id
        ApiClient.getInstance().getApiService().inquireSmAward(paramMap).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<IMAwardBean>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<IMAwardBean>) {
                    imAwardResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<IMAwardBean>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    imAwardResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends the caller's map to getRedPacketInfoByMap unchanged. The reply, or the status -1
     * wrapper on error, goes to redPackInfoResult.
     */
    fun fetchRedPackInfo(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().getRedPacketInfoByMap(param).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<RedPackInfoBean>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<RedPackInfoBean>) {
                    redPackInfoResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<RedPackInfoBean>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    redPackInfoResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends the caller's map to addAttention and posts the reply to actionResult. Like the other
     * pass-through methods, it adds no authentication fields.
     */
    fun sendAction(param: HashMap<String, Any>) {
        ApiClient.getInstance().getApiService().addAttention(param).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    actionResult.postValue(t)
                }

                override fun onError(e: Throwable) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    actionResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Asks getMoneyByCall about the call with targetId that started at imCallLoc.startTime. Only
     * otherId, timestamp and userId are sent, with no token or sign.
     */
    fun fetchCallLocation(targetId: String, imCallLoc: ImCallLoc) {
        val info = UserManager.getCurrentLoginInfo()
        val paramMap = HashMap<String, Any>()
        paramMap["otherId"] = targetId
        paramMap["timestamp"] = imCallLoc.startTime
        paramMap["userId"] = info.appUser.id
        ApiClient.getInstance().getApiService().getMoneyByCall(paramMap)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseObjectBean<MoneyByCallBean>> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<MoneyByCallBean>) {
                    val objectBean = BaseObjectBean<ImCallLoc>()
                    // A null money value is shown as "0", so remark is never left null by this
                    // step.
                    imCallLoc.remark = t.data.money ?: "0"
                    // The minutes from the reply go to updateState on the same object, which is
                    // then posted, so observers see both updated fields.
                    imCallLoc.updateState(t.data.minutes)
                    objectBean.data = imCallLoc
                    objectBean.msg = t.msg
                    // The server's status is kept here, unlike modifyRedPackTaskStatus, which
                    // forces 200.
                    objectBean.status = t.status
                    callLocationResult.postValue(objectBean)
                }

                override fun onError(e: Throwable) {
                    // On failure the caller's ImCallLoc is not attached and keeps its earlier
                    // remark and state.
                    val objectBean = BaseObjectBean<ImCallLoc>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    callLocationResult.postValue(objectBean)
                }

                override fun onComplete() {
                }
            })
    }
}
