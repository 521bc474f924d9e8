/*
 * Sends follow and post-action requests for the logged-in user and reloads user profiles,
 * reporting outcomes through small callback interfaces. Request models are built from the current
 * LoginBean and signed with SignUtils over a concatenation of ids. Their fields are passed to
 * ApiClient's service, and each reply's status code decides which ActionCallback method runs and
 * whether a toast appears. refreshUserInfo saves the returned login data and posts a
 * RefreshUserInfoEvent. fetchUserInfo serves profiles from the Rong user cache or fetches them
 * through UserInfoCallback. The static helpers reach the current login through the lazily created
 * singleton.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;
import com.ralteno.ddc.eventmessage.RefreshUserInfoEvent;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;
import org.greenrobot.eventbus.EventBus;

public class UserActionManager {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile UserActionManager instance;

    /**
     * Signs the user id, action and post id concatenated in that order; e.g. id "7", action "like"
     * and post "42" sign "7like42". A user must be logged in, because the result of getAppUser is
     * dereferenced.
     */
    public static BaseModel buildTrendsRequest(String trendsId, String action) {
        LoginBean loginBean = getInstance().getLoginBean();
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + action + trendsId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setAction(action);
        baseModel.setTrendsId(trendsId);
        baseModel.setUserId(loginBean.getAppUser().getId());
        return baseModel;
    }

    /**
     * Signs the user id followed by the attention id. The user id goes into the id field, which
     * the callers send as the last argument.
     */
    public static BaseModel buildAttentionRequest(String attentionId) {
        LoginBean loginBean = getInstance().getLoginBean();
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(loginBean.getAppUser().getId() + attentionId));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setAttentionId(attentionId);
        baseModel.setId(loginBean.getAppUser().getId());
        return baseModel;
    }

    public static UserActionManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (UserActionManager.class) {
                if (instance == null) {
                    instance = new UserActionManager();
                }
            }
        }
        return instance;
    }

    public static void addAttention(String attentionId, ActionCallback callback) {
        BaseModel model = buildAttentionRequest(attentionId);
        // No scheduler is applied here, so the observer's methods run on whatever thread the
        // returned Observable emits on.
        ApiClient.getInstance().getService().addAttentionFull(model.getSign(), model.getToken(), model.getAttentionId(), model.getId())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        // Status 200 reports success. 403 reports onFail and shows a cancelled
                        // toast. Any other status only shows the server message and calls no
                        // callback.
                        if (bean != null && bean.getStatus() == 200) {
                            callback.onSuccess();
                        } else {
                            CommonUtils.log("status==>" + bean.getStatus());
                            if (bean.getStatus() == 403) {
                                callback.onFail();
                                CommonUtils.showToast("已取消");
                            } else {
                                CommonUtils.showToast("" + bean.getMsg());
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void checkVipAndAddAttention(Activity activity, String attentionId, ActionCallback callback) {
        // Following goes ahead when the VIP state is 2 or higher, or when the global follow-VIP
        // flag is anything but 1. Otherwise a dialog offers to open VIP membership.
        if (getInstance().getLoginBean().getAppUser().getVipState() >= 2 || Global.getGlobalConfig().getIsFollowVip() != 1) {
            BaseModel model = buildAttentionRequest(attentionId);
            // 调用接口关注
            ApiClient.getInstance().getService().addAttentionFull(model.getSign(), model.getToken(), model.getAttentionId(), model.getId())
                    .subscribe(new Observer<BaseObjectBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseObjectBean bean) {
                            if (bean != null && bean.getStatus() == 200) {
                                callback.onSuccess();
                            } else {
                                CommonUtils.log("status==>" + bean.getStatus());
                                // Unlike addAttention, 405 maps to onFail, and 403 maps to onError
                                // with the server message. Other non-200 statuses call no callback
                                // and show nothing.
                                if (bean.getStatus() == 405) {
                                    callback.onFail();
                                } else if (403 == bean.getStatus()) {
                                    callback.onError();
                                    CommonUtils.showToast(bean.getMsg());
                                }
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } else {
            CommonUtils.showConfirmDialog(activity, "温馨提示", "为保证日记玩法，会员方可关注对方", "取消", "立即开通", null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the VIP info screen through its ARouter path.
                    ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                }
            });

        }
    }

    public static void sendTrendsAction(String trendsId, String action, ActionCallback callback) {
        BaseModel model = buildTrendsRequest(trendsId, action);
        // Builds the same request model as sendTrendsReply but calls deleteTrendsAction, and maps
        // statuses the same way addAttention does.
        ApiClient.getInstance().getService().deleteTrendsAction(model.getAction(), model.getSign(), model.getToken(), model.getTrendsId(), model.getUserId())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        if (bean != null && bean.getStatus() == 200) {
                            callback.onSuccess();
                        } else {
                            CommonUtils.log("status==>" + bean.getStatus());
                            if (bean.getStatus() == 403) {
                                callback.onFail();
                                CommonUtils.showToast("已取消");
                            } else {
                                CommonUtils.showToast("" + bean.getMsg());
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void sendTrendsReply(String trendsId, String action, ActionCallback callback) {
        BaseModel model = buildTrendsRequest(trendsId, action);
        ApiClient.getInstance().getService().addTrendsAction(model.getAction(), model.getSign(), model.getToken(), model.getTrendsId(), model.getUserId())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean bean) {
                        // Any non-200 reply shows the server message. Then 405 reports onFail and
                        // every other status reports onError.
                        if (bean != null && bean.getStatus() == 200) {
                            callback.onSuccess();
                        } else {
                            CommonUtils.log("status==>" + bean.getStatus());
                            CommonUtils.showToast("" + bean.getMsg());
                            if (bean.getStatus() == 405) {
                                callback.onFail();
                            } else {
                                callback.onError();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Instance method, unlike the other senders. It signs only the user id and applies
     * RxSchedulers.applySchedulers before subscribing.
     */
    public void refreshUserInfo(String myId, String token, SuccessCallback successCallback) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtils.sign(myId));
        baseModel.setToken(token);
        baseModel.setUserId(myId);
        ApiClient.getInstance().getService().getXingBarMyPage(baseModel).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseObjectBean<LoginBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<LoginBean> authCodeEntityBaseObjectBean) {
                if (authCodeEntityBaseObjectBean.getStatus() == 200) {
                    CommonUtils.log("refresh myuserinfo sccuss");
                    // Overwrites the returned token with the stored app_token value (the string
                    // "1" if absent) before saving, so the saved login always carries the locally
                    // stored token.
                    authCodeEntityBaseObjectBean.getData().getAppUser().setToken(UserManager.getValue("app_token", "1").toString());
                    UserManager.saveLoginInfo(authCodeEntityBaseObjectBean.getData());
                    // The callback runs before the event is posted. Non-200 replies and errors do
                    // nothing, so neither the callback nor the event fires in those cases.
                    if (successCallback != null) {
                        successCallback.success();
                    }
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("CheckResult")
    public static void fetchUserInfo(String userId, UserInfoListener listener, boolean forceRefresh) {
        // These four reserved ids are skipped without any listener call.
        if (userId.equals("系统通知") || userId.equals("谁看过我") || userId.equals("同城日记") || userId.equals("好友通知")) {
            return;
        }
        UserInfo cachedUserInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        // A forced refresh fetches even when a cached entry exists. The cached value is still
        // handed to UserInfoCallback, so its error path knows that one exists.
        if (cachedUserInfo == null || forceRefresh) {
            ApiClient.getInstance()
                    .getService()
                    .getUserImage(userId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new UserInfoCallback(userId, listener, cachedUserInfo));
        } else {
            // On a cache hit the listener is called synchronously on the caller's thread.
            RongIM.getInstance().refreshUserInfoCache(cachedUserInfo);
            if (listener != null) {
                listener.onLoaded(cachedUserInfo);
            }
        }
    }

    /**
     * Reads the current login from UserManager on every call and caches nothing here.
     */
    public LoginBean getLoginBean() {
        return UserManager.getCurrentLoginInfo();
    }

    public interface SuccessCallback {
        void success();
    }

    /**
     * What each method means depends on the caller; for example, 403 is onFail in addAttention but
     * onError in checkVipAndAddAttention.
     */
    public interface ActionCallback {
        void onSuccess();

        void onError();

        void onFail();

    }

    /**
     * onNotFound also fires on network errors in UserInfoCallback, not only for a 404 reply.
     */
    public interface UserInfoListener {

        void onLoaded(io.rong.imlib.model.UserInfo userInfo);

        void onNotFound();

        void onFailure();
    }
}
