/*
 * Fetches another user's contact details through signed API requests and decides which dialog flow
 * the current user sees. checkContactAccess either shows a VIP unlock dialog or starts
 * fetchContact, whose result goes to a ContactCallbackImpl. Paid unlocking through payToUnlock is
 * reached from that dialog, from ContactViewRunnable and from ContactPayClickListener. Both
 * requests subscribe on the io scheduler with no observeOn, so observers run off the main thread
 * and all UI work is posted with runOnUiThread. A loading indicator is shown before each request
 * and dismissed when it ends.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.ralteno.ddc.base.BaseActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseModel;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.Global;
import com.ralteno.ddc.bean.LoginBean;

import net.social.app.R;

public class ContactHelper2 {

    /**
     * Both methods are invoked on the io scheduler thread that carried the request, not on the
     * main thread.
     */
    public interface ContactCallback {
        void onSuccess(BaseObjectBean<BaseBean> result);
        void onError2(Throwable t);
    }

    /**
     * Reads the login from UserActionManager on each call, so a logged-in user is required. The
     * sign covers the own user id concatenated with otherId, and the same pairing is used in
     * payToUnlock.
     */
    public static void fetchContact(String otherId, 
                                    final ContactCallback callback) {
        LoginBean loginBean = UserActionManager.getInstance().getLoginBean();
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setSign(SignUtils.sign(loginBean.getAppUser().getId() + otherId));
        model.setToken(loginBean.getAppUser().getToken());
        model.setMobile(2);
        model.setOtherId(otherId);
        ApiClient.getInstance().getService().seeTaContact(model)
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseObjectBean<BaseBean>>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(BaseObjectBean<BaseBean> result) {
                    // Only the callback handles the result here; ContactCallbackImpl dismisses the
                    // loading indicator itself, and onComplete dismisses it again.
                    callback.onSuccess(result);
                }

                @Override
                public void onError(Throwable e) {
                    callback.onError2(e);
                    CommonUtils.dismissLoading();
                }

                @Override
                public void onComplete() {
                    CommonUtils.dismissLoading();
                }
            });
    }

    public static void unlockContact(BaseActivity activity, String userId) {
        payToUnlock(activity, userId);
    }

    /**
     * currentViewNum becomes the free view count that ContactViewRunnable checks, and userData
     * supplies the diamond prices it shows.
     */
    public static void checkContactAccess(final BaseActivity activity,
                                          final int currentViewNum, 
                                          final String userId,
                                          final BaseBean userData) {
        // 满足条件时先弹出会员解锁对话框，否则直接获取联系方式
        if (Global.isOnline() == 1 && UserActionManager.getInstance().getLoginBean().getAppUser().getVipState() < Global.getGlobalConfig().getNewVipRed()
                || UserActionManager.getInstance().getLoginBean().getAppUser().getVipState() == 7) {
            // The gate is (online and VIP state below the configured newVipRed) or VIP state equal
            // to 7, since && binds tighter than ||; when it holds, no request is sent until a
            // button is pressed.
            DialogManager.getInstance().showVipUnlockDialog(activity, (holder, view1, dialog) -> {
                switch (view1.getId()) {
                    case R.id.btn_dia_open:
                        dialog.dismiss();
                        unlockContact(activity, userId);
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                    case R.id.btn_open_vip:
                        // Opens the VIP page without dismissing the dialog, unlike the other two
                        // buttons.
                        ARouter.getInstance().build("/ui/user/VipInfoActivity").navigation();
                        break;
                }
            });
            return;
        }
        // The indicator stays up until ContactCallbackImpl.onSuccess or the observer's error or
        // completion handler dismisses it.
        CommonUtils.showLoading(activity, "正在获取联系方式...");
        LoginBean loginBean = UserActionManager.getInstance().getLoginBean();
        ContactCallback callback = new ContactCallbackImpl(
                activity, currentViewNum, userId, loginBean, userData);
        fetchContact(userId, callback);
    }

    /**
     * Builds the same signed request as fetchContact plus the app version code, but calls
     * seeTaWechat and handles the reply itself instead of through a ContactCallback.
     */
    public static void payToUnlock(BaseActivity baseActivity, String userId) {
        CommonUtils.showLoading(baseActivity);
        BaseModel model = new BaseModel();
        model.setOtherId(userId);
        model.setUserId(UserActionManager.getInstance().getLoginBean().getAppUser().getId());
        model.setAppVersion(AppUtils.getVersionCode(baseActivity));
        model.setMobile(2);
        model.setSign(SignUtils.sign(
                UserActionManager.getInstance().getLoginBean().getAppUser().getId() + userId));
        model.setToken(UserActionManager.getInstance().getLoginBean().getAppUser().getToken());
        ApiClient.getInstance().getService().seeTaWechat(model)
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseObjectBean>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(BaseObjectBean result) {
                    if (baseActivity == null) {
                        return;
                    }
                    // Status checks and dialogs run inside the posted runnable, so they happen on
                    // the main thread.
                    baseActivity.runOnUiThread(() -> {
                        if (result != null && result.getStatus() == 200) {
                            // A 200 reply carries both contacts in one comma-separated string. For
                            // example, "a,b" gives "a" and "b", passed in the same order
                            // ContactCallbackImpl passes the wechat number and then the qq number.
                            String[] parts = result.getData().toString().split(",");
                            DialogManager.getInstance()
                                .showContactInfoDialog(baseActivity, parts[0], parts[1]);
                        } else if (result.getStatus() == 405) {
                            CommonUtils.showConfirmDialog(baseActivity, "温馨提示",
                                    "您的钻石余额不足，是否去充值钻石", "取消", "确定", null, v1 -> {
                                        ARouter.getInstance()
                                            .build("/ui/user/GifListActivity").navigation();
                                    });
                        } else {
                            CommonUtils.showToast("" + result.getMsg());
                        }
                        CommonUtils.dismissLoading();
                    });
                }

                @Override
                public void onError(Throwable e) {
                    CommonUtils.dismissLoading();
                }
                @Override
                public void onComplete() {
                    CommonUtils.dismissLoading();
                }
            });
    }
}
