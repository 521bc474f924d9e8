/*
 * Handles the reply to a remote user-profile query. A successful reply with data becomes a Rong
 * UserInfo, which is installed as the user info provider, pushed into the Rong cache and passed to
 * the listener. Failed replies report onNotFound for 404 and onFailure otherwise. A transport
 * error installs a placeholder profile when nothing was cached.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import android.net.Uri;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 处理远端用户信息的查询结果，并刷新融云的用户信息缓存。
 */
public class UserInfoCallback implements Observer<BaseObjectBean<BaseBean>> {

    /**
     * All three are fixed at construction, and cachedUserInfo is null when the caller found no
     * cached entry.
     */
    public final String userId;
    public final UserActionManager.UserInfoListener listener;
    public final UserInfo cachedUserInfo;


    public UserInfoCallback(String userId, UserActionManager.UserInfoListener listener, UserInfo cachedUserInfo) {
        this.userId = userId;
        this.listener = listener;
        this.cachedUserInfo = cachedUserInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(BaseObjectBean<BaseBean> userInfoBeanBaseObjectBean) {
        if (userInfoBeanBaseObjectBean == null || userInfoBeanBaseObjectBean.getStatus() != 200) {
            if (listener != null) {
                if (userInfoBeanBaseObjectBean != null && userInfoBeanBaseObjectBean.getStatus() == 404) {
                    listener.onNotFound();
                } else {
                    listener.onFailure();
                }
            }
            return;
        }

        if (userInfoBeanBaseObjectBean.getData() != null) {
            BaseBean baseBean = userInfoBeanBaseObjectBean.getData();
            UserInfo userInfo = new UserInfo(userId, baseBean.getNick(),
                        Uri.parse(baseBean.getHeadImage()));
            RongIM.setUserInfoProvider(
                    new LoadedUserInfoProvider(userInfo)
                    , true);
            RongIM.getInstance().refreshUserInfoCache(
                    userInfo);
            if (listener != null) {
                listener.onLoaded(
                        userInfo);
            }
            return;
        }

        if (userInfoBeanBaseObjectBean.getStatus() == 404) {
            if (listener != null) {
                listener.onNotFound();
            }
        }

        // Reached only with status 200 and null data, so only onFailure fires.
        if (listener != null) {
            listener.onFailure();
        }
    }

    /**
     * Both static helpers return the given UserInfo unchanged and ignore userId.
     */
    public static UserInfo provideUserInfo(UserInfo
                                                    userInfo, String userId) {
        return userInfo;
    }

    public static UserInfo resolveUserInfo(UserInfo
                                                    userInfo, String userId) {
        return userInfo;
    }

    @Override
    public void onError(Throwable e) {
        //如果网络异常的话 并且不是从融云缓存中获取到的对象,则设置一个默认的用户对象
        if (cachedUserInfo == null) {
            // Only when nothing was cached does a placeholder named "用户" with a default avatar
            // replace the provider and the cache entry.
            UserInfo userInfo2 = new UserInfo(userId, "用户",
                    Uri.parse("http://avatars.example/moren_header.png"));
            RongIM.setUserInfoProvider(new DefaultUserInfoProvider(userInfo2), true);
            RongIM.getInstance().refreshUserInfoCache(userInfo2);
        }

        // A transport error is reported as onNotFound rather than onFailure, whether or not a
        // cached profile existed.
        if (listener != null)
            listener.onNotFound();
    }

    @Override
    public void onComplete() {

    }
}
