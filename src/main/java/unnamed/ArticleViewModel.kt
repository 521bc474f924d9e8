/*
 * Sends article, comment, favorite and article-type requests through the service from ApiClient,
 * and publishes each outcome on one MutableLiveData field per operation. Most methods first build
 * a HashMap from the current login, holding userId, token and a sign from SignUtils, and add the
 * request's own keys. Every request is observed on RxSchedulers.mainThread(), and each emission or
 * error ends in a setValue. On success that value is the server's bean; on error it is a new
 * BaseObjectBean with status -1 and the exception message. Observers read success and failure from
 * the same field and tell them apart by status.
 */
package unnamed

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

import androidx.lifecycle.MutableLiveData

import com.ralteno.ddc.bean.ArticleCommentBean
import com.ralteno.ddc.bean.ArticleModel
import com.ralteno.ddc.bean.ArticleTypeBean
import com.ralteno.ddc.bean.BaseObjectBean
import com.ralteno.ddc.bean.DynamicBean
import com.ralteno.ddc.bean.LoginBean

import java.util.ArrayList
import java.util.HashMap

/**
 * 文章
 */
class ArticleViewModel : BaseViewModel() {
    val addArticleResult: MutableLiveData<BaseObjectBean<Any>> = MutableLiveData()
    val dynamics: MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>> = MutableLiveData()
    /**
     * Filled by favoriteArticle, which calls addArticleBrowse on the service.
     */
    val articleFavoriteResult: MutableLiveData<BaseObjectBean<*>> = MutableLiveData()
    val commentList: MutableLiveData<BaseObjectBean<ArrayList<ArticleCommentBean>>> = MutableLiveData()
    val addCommentResult: MutableLiveData<BaseObjectBean<*>> = MutableLiveData()
    /**
     * Filled by articleAction, which calls deleteArticleAction on the service.
     */
    val articleActionResult: MutableLiveData<BaseObjectBean<*>> = MutableLiveData()
    val articleLikeResult: MutableLiveData<BaseObjectBean<*>> = MutableLiveData()
    /**
     * Filled by reportComment through unlikeArticleComment; on success the bean's data is the
     * caller's Int value, not the server's.
     */
    val commentLikeResult: MutableLiveData<BaseObjectBean<*>> = MutableLiveData()
    /**
     * Filled by likeComment through likeArticleComment; on success the bean's data is the caller's
     * Int value, as in commentLikeResult.
     */
    val commentActionResult: MutableLiveData<BaseObjectBean<*>> = MutableLiveData()
    val articleTypes: MutableLiveData<BaseObjectBean<ArrayList<ArticleTypeBean>>> = MutableLiveData()

    /**
     * The map is sent to getSmArticles as given; unlike most methods here, no sign, token or
     * userId is added, so the caller supplies every key.
     */
    fun loadDynamics(hashMap: HashMap<String, Any>) {
        ApiClient.getInstance().getService().getSmArticles(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                    // setValue is only legal on the main thread, which is why
                    // observeOn(RxSchedulers.mainThread()) comes before subscribe; the bean is
                    // published unchanged, whatever status the server put in it.
                    dynamics.setValue(t)
                }

                override fun onError(e: Throwable) {
                    // Errors are turned into a normal bean so that observers of dynamics need no
                    // separate error channel; for example, a failure whose message is "timeout"
                    // posts status -1 with msg "timeout", and a failure without a message posts a
                    // null msg.
                    val bean: BaseObjectBean<ArrayList<DynamicBean>> = BaseObjectBean()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    dynamics.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 获取文章类型
     */
    fun loadArticleTypes() {
        // Takes no parameters and adds no login fields; the result or a status -1 bean lands in
        // articleTypes.
        ApiClient.getInstance().getService().getArticleLabelList()
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<ArticleTypeBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<ArticleTypeBean>>) {
                    articleTypes.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean: BaseObjectBean<ArrayList<ArticleTypeBean>> = BaseObjectBean()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    articleTypes.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 发表文章
     */
    fun addArticle(model: ArticleModel?) {
        // The model is forwarded as is, nullable, with no login fields added here; the outcome
        // lands in addArticleResult.
        ApiClient.getInstance().getService().addArticle(model)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    addArticleResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    addArticleResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 文章喜欢
     */
    fun likeArticle(articleId: String, action: Int) {
        // Expects a current login with an app user, because the lines below dereference
        // getAppUser() for the sign, token and userId.
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["articleId"] = articleId
        hashMap["action"] = action
        // Here the sign covers only the user id, while addComment signs the user id joined with
        // the article id.
        hashMap["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId())
        hashMap["token"] = currentLoginInfo.getAppUser().getToken()
        hashMap["userId"] = currentLoginInfo.getAppUser().getId()
        // The caller's action is passed through untouched, and the reply goes to
        // articleLikeResult.
        ApiClient.getInstance().getService().addArticleAction(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    articleLikeResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    articleLikeResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds the same map as likeArticle, but sends it to deleteArticleAction and reports on
     * articleActionResult, so observers of the two fields never see each other's replies.
     */
    fun articleAction(articleId: String, action: Int) {
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["articleId"] = articleId
        hashMap["action"] = action
        hashMap["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId())
        hashMap["token"] = currentLoginInfo.getAppUser().getToken()
        hashMap["userId"] = currentLoginInfo.getAppUser().getId()
        ApiClient.getInstance().getService().deleteArticleAction(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    articleActionResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    articleActionResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 加载评论列表
     */
    fun loadComments(articleId: String, page: Int) {
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val map = HashMap<String, Any>()
        map["articleId"] = articleId
        map["page"] = page
        // The page size is fixed at 20; only page comes from the caller, so each call asks for one
        // block of up to 20 comments.
        map["pageSize"] = 20
        map["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId())
        map["token"] = currentLoginInfo.getAppUser().getToken()
        map["userId"] = currentLoginInfo.getAppUser().getId()
        ApiClient.getInstance().getService().getArticleComments(map)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<ArrayList<ArticleCommentBean>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<ArrayList<ArticleCommentBean>>) {
                    commentList.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean: BaseObjectBean<ArrayList<ArticleCommentBean>> = BaseObjectBean()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    commentList.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * When parentId and superId are omitted, both are sent as the string "0".
     */
    fun addComment(articleId: String, content: String, parentId: String = "0", superId: String = "0") {
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["articleId"] = articleId
        hashMap["content"] = content
        hashMap["parentId"] = parentId
        hashMap["superId"] = superId
        // The signed text is the user id followed directly by the article id; for example, user id
        // 42 and article id 7 sign the string 427.
        hashMap["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId() + articleId)
        hashMap["token"] = currentLoginInfo.getAppUser().getToken()
        hashMap["userId"] = currentLoginInfo.getAppUser().getId()
        ApiClient.getInstance().getService().addArticleComment(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    addCommentResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    addCommentResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The value argument is never sent to the server; on success it replaces the reply's data so
     * observers of commentLikeResult get it back, and on error it is lost.
     */
    fun reportComment(commentId: String, action: Int, value: Int) {
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["commentId"] = commentId
        hashMap["action"] = action
        hashMap["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId())
        hashMap["token"] = currentLoginInfo.getAppUser().getToken()
        hashMap["userId"] = currentLoginInfo.getAppUser().getId()
        ApiClient.getInstance().getService().unlikeArticleComment(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    // Overwrites whatever data the server returned with the caller's value.
                    t.setData(value)
                    commentLikeResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    commentLikeResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Builds the same map as reportComment, but calls likeArticleComment and reports on
     * commentActionResult; value comes back the same way.
     */
    fun likeComment(commentId: String, action: Int, value: Int) {
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["commentId"] = commentId
        hashMap["action"] = action
        hashMap["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId())
        hashMap["token"] = currentLoginInfo.getAppUser().getToken()
        hashMap["userId"] = currentLoginInfo.getAppUser().getId()
        ApiClient.getInstance().getService().likeArticleComment(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    t.setData(value)
                    commentActionResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    commentActionResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sends no action key, only the article id and login fields, to addArticleBrowse; the reply
     * goes to articleFavoriteResult.
     */
    fun favoriteArticle(articleId: String) {
        val currentLoginInfo: LoginBean = UserManager.getCurrentLoginInfo()
        val hashMap = HashMap<String, Any>()
        hashMap["articleId"] = articleId
        hashMap["sign"] = SignUtils.sign(currentLoginInfo.getAppUser().getId())
        hashMap["token"] = currentLoginInfo.getAppUser().getToken()
        hashMap["userId"] = currentLoginInfo.getAppUser().getId()
        ApiClient.getInstance().getService().addArticleBrowse(hashMap)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : Observer<BaseObjectBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseObjectBean<Any>) {
                    articleFavoriteResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    val bean = BaseObjectBean<Any>()
                    bean.setStatus(-1)
                    bean.setMsg(e.message)
                    articleFavoriteResult.setValue(bean)
                }

                override fun onComplete() {
                }
            })
    }
}
