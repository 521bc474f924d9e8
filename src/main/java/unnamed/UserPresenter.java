/*
 * Bridges a view and the user model: each public method checks that a view is attached, asks
 * userModel for a request stream, passes it through the shared RxSchedulers.io() transformer and
 * the converter from view.bindAutoDispose(), and subscribes an anonymous observer. That observer
 * calls showLoading when the subscription starts and hideLoading when the stream ends, and on
 * failure it hands the throwable's message to view.onError. On success it usually stamps the
 * response with a numeric tag, then passes it to onSuccess for single results or onListSuccess for
 * list results. Because all requests share those two callbacks, the tag is what tells their
 * results apart; within this class no two requests use the same tag, and four set none. The only
 * state is the userModel field and the view the presenter gets from BasePresenter, and a request
 * made with no view attached does nothing.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.bean.RegisterBean;
import com.ralteno.ddc.model.UserModel;

import java.util.List;

public class UserPresenter extends BasePresenter<MvpView> {

    /**
     * One model object per presenter, created with the presenter and shared by every request
     * method below. It is public and not final, so outside code can put another UserApi in its
     * place, and every request started after that goes through the replacement. The field is
     * declared as UserApi, so only methods of that type can be called here, even though a
     * UserModel is what gets built.
     */
    public UserApi userModel = new UserModel();

    /**
     * 发送验证码
     */
    public void sendRegisterCode(String phone,String type) {
        // The attach check comes first because the chain below calls view.bindAutoDispose() and
        // the observer calls back into view. With no view attached the method returns at once, so
        // no request is made, no loading state is shown and the caller gets no signal. Every
        // request method in this class starts with the same guard.
        if (!isViewAttached()) {
            return;
        }
        // All requests use the same chain: RxSchedulers.io(), then view.bindAutoDispose(), then the
        // observer. Keep this shape when adding a request, so it behaves like the others.
        userModel.getRegisterCode(phone,type)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    // Called as the subscription starts, before any result or error can arrive, so
                    // the loading state is up for the whole request.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    // The response is stamped with tag 2 before it reaches the shared onSuccess
                    // callback. Many requests here report through that callback, and the tag is
                    // the only value set here that differs between them, so a new request needs a
                    // tag no other method in this class uses.
                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(2);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    // getMessage() can return null for a throwable built without a message, and
                    // that null is passed on to the view as is. The view receives the error before
                    // hideLoading, so it can still see the loading state while it handles the
                    // failure.
                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    // Under the Rx contract a stream ends with either onError or onComplete, not
                    // both, so hideLoading runs once for a request that finishes, whichever way it
                    // ends.
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the given BaseModel through userModel.getSeeRecordData and expects a list response.
     * The result is tagged 51 and goes to onListSuccess rather than onSuccess, so the view must
     * handle it in its list callback. Nothing in the BaseModel is checked or changed here; it is
     * handed to the model as received.
     */
    public void loadSeeRecordData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getSeeRecordData(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(51);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes the BaseModel to userModel.getSendGiftData and routes the list response to
     * onListSuccess tagged 55. Apart from the model call and the tag, the flow matches
     * loadSeeRecordData: loading shown on subscribe, message reported on error, loading hidden on
     * either end.
     */
    public void loadSendGiftData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getSendGiftData(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(55);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.getUserJineng. The list result is tagged 8 before it
     * reaches onListSuccess, which keeps it apart from other list results such as 51 from
     * loadSeeRecordData or 55 from loadSendGiftData.
     */
    public void loadUserJineng(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getUserJineng(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(8);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.getUserList with the given BaseModel and hands the list result to
     * onListSuccess.
     */
    public void loadUserList(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getUserList(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    // No setTag call here: this result reaches onListSuccess with whatever tag the
                    // response already carries. loadUserType follows the same path, so the view
                    // cannot tell their results apart by any tag set in this class.
                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.getUserTime. The response is typed as a single LoginBean
     * result, so it goes to onSuccess, not onListSuccess, after being tagged 56.
     */
    public void loadUserTime(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getUserTime(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(56);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.getUserType and sends the list result to onListSuccess.
     */
    public void loadUserType(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getUserType(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    // Like loadUserList, this result is passed on without setTag, so the two
                    // untagged list requests reach the view the same way.
                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The name speaks of a list, but the model returns a single LoginBean-typed result, so the
     * view gets it through onSuccess with tag 151, not through onListSuccess. A view that waits
     * for this data in its list callback will not receive it.
     */
    public void loadVipGiftList(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getVipGiftList(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(151);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.getpic_byid and hands the single result to onSuccess
     * with tag 38. The model method name is kept as the model declares it, so a rename here does
     * not carry over to the model call.
     */
    public void loadPicById(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getpic_byid(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(38);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes the BaseModel to userModel.logOff. The answer is tagged 54 and goes to onSuccess.
     * This presenter keeps no login state of its own, so it changes nothing locally when the call
     * succeeds; whatever follows is up to the view.
     */
    public void logOff(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.logOff(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(54);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The three strings go to userModel.login in the same order and unchanged; nothing is trimmed
     * or checked for null or empty here. A successful answer is tagged 1001, the largest tag in
     * this class, and reaches onSuccess. The presenter does not store the returned login data;
     * loadDiamondList later reads the login from UserManager, so something else must save it
     * there.
     */
    public void login(String phone, String fcode, String jpush) {
        if (!isViewAttached()) {
            return;
        }
        userModel.login(phone,fcode,jpush)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(1001);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes the two ids to userModel.oneKeySayHi in the order given. The observer is declared on
     * the raw BaseObjectBean type, so no payload type is checked here, and the result goes to
     * onSuccess without a tag.
     */
    public void sayHi(String fromId, String toId) {
        if (!isViewAttached()) {
            return;
        }
        userModel.oneKeySayHi(fromId,toId)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        // No setTag call: the view receives this result with the tag it already
                        // carries. setHelloTime reports the same way, so these two are the
                        // untagged results that reach onSuccess.
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the BaseModel through userModel.pic_pay; the single result goes to onSuccess tagged
     * 39. The tag sits next to 38 from loadPicById and 40 from uploadPics, but each number is set
     * independently and only has to differ from the others.
     */
    public void payPic(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.pic_pay(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(39);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Unlike most requests here, this one takes a RegisterBean rather than a BaseModel and passes
     * it to userModel.register untouched. The answer is tagged 28 and goes to onSuccess, so the
     * view reads it from the same callback that handles the login answer with tag 1001.
     */
    public void register(RegisterBean registerBean) {
        if (!isViewAttached()) {
            return;
        }
        userModel.register(registerBean)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
                        loginBeanBaseObjectBean.setTag(28);
                        view.onSuccess(loginBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 用户搜索接口
     */
    public void searchUserList(BaseModel baseModel) {

        // Calls userModel.seachUserlist with the BaseModel; the list result is tagged 58 and goes
        // to onListSuccess. A call with no attached view returns here without searching.
        if (!isViewAttached()) {
            return;
        }
        userModel.seachUserlist(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(58);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 我的粉丝
     */
    public void loadMyFans(BaseModel baseModel) {
        // Forwards the BaseModel to userModel.selectMyFans and hands the list result to
        // onListSuccess with tag 36.
        if (!isViewAttached()) {
            return;
        }
        userModel.selectMyFans(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(36);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
    /**
     * 我的关注
     */
    public void loadMyFollow(BaseModel baseModel) {
        // Mirrors loadMyFans but calls userModel.selectMyFollow and tags the list result 35. The
        // two calls can run at once, and the tags are how the view tells the two lists apart in
        // onListSuccess.
        if (!isViewAttached()) {
            return;
        }
        userModel.selectMyFollow(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(35);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.setHeaderbg; note the lowercase b in the model's name.
     * The single result goes to onSuccess with tag 6.
     */
    public void setHeaderBg(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.setHeaderbg(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(6);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 设置打招呼时间
     */
    public void setHelloTime(String userId, String message) {
        // Passes userId and message straight to userModel.setHelloTime; these two strings are the
        // only input, with no BaseModel.
        if (!isViewAttached()) {
            return;
        }
        userModel.setHelloTime(userId,message)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    // Declared on the raw BaseObjectBean type like sayHi, and passed on without a
                    // tag.
                    @Override
                    public void onNext(BaseObjectBean baseObjectBean) {
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 设置隐身
     */
    public void setHide(BaseModel baseModel) {
        // Calls userModel.setHide with the BaseModel and reports the single result to onSuccess
        // with tag 46.
        if (!isViewAttached()) {
            return;
        }
        userModel.setHide(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(46);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 退款
     */
    public void refund(BaseModel baseModel) {
        // Delegates to userModel.tuikuan. The presenter method and the model method have different
        // names, so a search for one will not find the other. The result is tagged 48 and reaches
        // onSuccess.
        if (!isViewAttached()) {
            return;
        }
        userModel.tuikuan(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(48);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /** A cash request (drawCash/add); the answer reaches onSuccess with tag 60. */
    public void addCash(BaseModel baseModel) {
        // Forwards the BaseModel to userModel.addCash without reading it. Success and failure both
        // go through the same callbacks as the other single-result requests.
        if (!isViewAttached()) {
            return;
        }
        userModel.addCash(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(60);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.updateCardinfo, with a lowercase i in the model's name, and hands the result
     * to onSuccess tagged 57. loadCardInfo uses tag 23, so the view can tell a write answer from a
     * read answer for card data.
     */
    public void updateCardInfo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.updateCardinfo(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(57);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.updatePwd; the single result reaches onSuccess with tag
     * 53.
     */
    public void updatePwd(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.updatePwd(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(53);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.updatePwdforget, not updatePwd, and tags the answer 66, so the two password
     * paths stay distinct in onSuccess even though their flow is the same.
     */
    public void updatePwdForget(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.updatePwdforget(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(66);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes the BaseModel to userModel.updateUserInfo and reports the result to onSuccess tagged
     * 7. The presenter does not refresh any cached user data after this call.
     */
    public void updateUserInfo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.updateUserInfo(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(7);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.addCoin; the single result goes to onSuccess with tag
     * 64.
     */
    public void addCoin(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.addCoin(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(64);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.updateVideos and routes the single result to onSuccess tagged 43.
     * deleteVideo uses 42 for a related result through the same callback.
     */
    public void updateVideos(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.updateVideos(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(43);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 支付宝下单
     */
    public void addOrderAlipay(BaseModel baseModel) {
        // Calls userModel.addOrder_alipy; the model's spelling differs from this method's name.
        // The order answer is tagged 30 and goes to onSuccess; any step after the order is placed
        // has to be started by the view from that result.
        if (!isViewAttached()) {
            return;
        }
        userModel.addOrder_alipy(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(30);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Forwards the BaseModel to userModel.uploadHeader and reports the single result with tag 5.
     * setHeaderBg uses 6, so the two upload-style requests reach the view as separate cases.
     */
    public void uploadHeader(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.uploadHeader(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(5);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 微信下单
     */
    public void addOrderWx(BaseModel baseModel) {
        // Calls userModel.addOrder_wx, the counterpart of addOrderAlipay; its answer is tagged 31
        // instead of 30, and that tag is the only difference the view sees between the two order
        // answers.
        if (!isViewAttached()) {
            return;
        }
        userModel.addOrder_wx(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(31);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes the BaseModel to userModel.uploadPics; the single result is tagged 40 and goes to
     * onSuccess.
     */
    public void uploadPics(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.uploadPics(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(40);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.addblack (lowercase b) and reports the result to
     * onSuccess with tag 61. The list that loadBlackList fetches is not reloaded here.
     */
    public void addBlack(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.addblack(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(61);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Delegates to userModel.yijianfankui; as with refund, the presenter name and the model name
     * differ. The single result reaches onSuccess with tag 47.
     */
    public void feedback(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.yijianfankui(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(47);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 卡牌认证
     */
    public void cardRenzhen(BaseModel baseModel) {
        // Calls userModel.cardRenzhen with the BaseModel and reports the answer to onSuccess
        // tagged 62.
        if (!isViewAttached()) {
            return;
        }
        userModel.cardRenzhen(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(62);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.changeGift; the result is tagged 16 and goes to
     * onSuccess, where it sits next to loadGiftList's tag 15.
     */
    public void changeGift(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.changeGift(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(16);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 聊天验证
     */
    public void checkChart(BaseModel baseModel) {
        // Calls userModel.checkChart and tags the single result 12. It uses the same loading calls
        // as the other requests, so the view's loading state is shown for this check too.
        if (!isViewAttached()) {
            return;
        }
        userModel.checkChart(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(12);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The phone, fcode and type strings go to userModel.checkCode unchanged and in that order. The
     * answer is tagged 3, right after tag 2 from sendRegisterCode, and both arrive through
     * onSuccess.
     */
    public void checkCode(String phone, String fcode, String type) {
        if (!isViewAttached()) {
            return;
        }
        userModel.checkCode(phone,fcode,type)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(3);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.checkNick and reports the result to onSuccess tagged 27.
     */
    public void checkNick(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.checkNick(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(27);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Delegates to userModel.complant; the model's spelling differs from this method's name. The
     * single result reaches onSuccess with tag 11.
     */
    public void complaint(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.complant(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(11);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 删除照片
     */
    public void deletePic(BaseModel baseModel) {
        // Passes the BaseModel to userModel.deletePic; the answer is tagged 41 and goes to
        // onSuccess. The presenter keeps no picture list, so removing an item from a list on
        // screen is left to the view.
        if (!isViewAttached()) {
            return;
        }
        userModel.deletePic(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(41);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.deleteVideo and reports the result with tag 42 through onSuccess, in the
     * same way as deletePic.
     */
    public void deleteVideo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.deleteVideo(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(42);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.fabuCard and hands the single result to onSuccess tagged
     * 24.
     */
    public void fabuCard(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.fabuCard(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(24);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The three strings go to userModel.getBanlance unchanged; the dates are neither parsed nor
     * compared here, so their format and order are whatever the model and server accept. The
     * answer is tagged 17 and reaches onSuccess as a single result.
     */
    public void loadBalance(String userId, String startDate, String endDate) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getBanlance(userId, startDate, endDate)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(17);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.getBlackList with the BaseModel and routes the list result to onListSuccess
     * tagged 37.
     */
    public void loadBlackList(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getBlackList(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(37);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 获取卡牌信息
     */
    public void loadCardInfo(BaseModel baseModel) {
        // Forwards the BaseModel to userModel.getCardInfo and reports the single result to
        // onSuccess with tag 23.
        if (!isViewAttached()) {
            return;
        }
        userModel.getCardInfo(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(23);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.getDiaIncom (spelled this way in the model) and sends the list result to
     * onListSuccess tagged 22.
     */
    public void loadDiaIncome(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getDiaIncom(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(22);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Takes no parameters: the user id comes from the login info held by UserManager, read when
     * this method runs and after the attach check. A current login with its app user set must
     * exist before calling; otherwise the id lookup fails before any request or loading state
     * starts.
     */
    public void loadDiamondList() {
        if (!isViewAttached()) {
            return;
        }
        // The id is read once here, so a login that changes while the request is running does not
        // affect it.
        LoginBean loginBean = UserManager.getCurrentLoginInfo();
        userModel.getDiamondList(loginBean.getAppUser().getId())
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        // Tagged 19 and sent to onListSuccess, the only list result in this class
                        // whose request input is not given by the caller.
                        listBaseObjectBean.setTag(19);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.getDiamondToSpeak and reports the single result to
     * onSuccess with tag 63.
     */
    public void sendMessage(BaseModel baseModel) {
        // This log line runs before the attach check, so it appears even when the method then
        // returns without making a request.
        CommonUtils.log("sendMessage====");
        if (!isViewAttached()) {
            return;
        }
        // This second log appears only once the view has passed the attach check, so if the first
        // log shows up without this one, the request was skipped because no view was attached.
        CommonUtils.log("sendMessage2222====");
        userModel.getDiamondToSpeak(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(63);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * 找回密码的验证码发送
     */
    public void loadForgetCode(BaseModel baseModel) {
        // Calls userModel.getFowgetCode, spelled this way in the model, with the BaseModel. The
        // answer is tagged 52 and goes to onSuccess. This is a separate path from
        // sendRegisterCode, which takes two strings and reports with tag 2.
        if (!isViewAttached()) {
            return;
        }
        userModel.getFowgetCode(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(52);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The name speaks of a list, but the model returns a single LoginBean-typed result, so it
     * reaches onSuccess with tag 15 rather than onListSuccess. loadMyGiftList, by contrast, does
     * produce a list.
     */
    public void loadGiftList(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getGiftList(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(15);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.getMyFriend and hands the list result to onListSuccess
     * tagged 34, next to 35 and 36 from loadMyFollow and loadMyFans.
     */
    public void loadMyFriend(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getMyFriend(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(34);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.getMyGiftList; the list result is tagged 14 and goes to onListSuccess.
     */
    public void loadMyGiftList(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getMyGiftList(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(14);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Forwards the BaseModel to userModel.getMyinfo and reports the single result to onSuccess
     * with tag 9. loadOtherInfo follows with tag 10, so the view can tell the two profile answers
     * apart.
     */
    public void loadMyInfo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getMyinfo(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(9);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * The only request besides loadDiamondList with no parameters; userModel.getNick is called
     * with nothing from the caller. The answer is tagged 65 and reaches onSuccess.
     */
    public void loadNick() {
        if (!isViewAttached()) {
            return;
        }
        userModel.getNick()
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(65);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Passes the BaseModel to userModel.getOtherinfo and reports the single result to onSuccess
     * tagged 10.
     */
    public void loadOtherInfo(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getOtherinfo(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> baseObjectBean) {
                        baseObjectBean.setTag(10);
                        view.onSuccess(baseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls userModel.getRecordData and routes the list result to onListSuccess with tag 50.
     * loadSeeRecordData uses 51, so the two record lists stay apart in the view's list callback.
     */
    public void loadRecordData(BaseModel baseModel) {
        if (!isViewAttached()) {
            return;
        }
        userModel.getRecordData(baseModel)
                .compose(RxSchedulers.io())
                .as(view.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BaseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                        listBaseObjectBean.setTag(50);
                        view.onListSuccess(listBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onError(throwable.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

}
