// Stand-in for the RongCloud IM SDK (not served): answers user infos from its cache; on a miss it answers null and asks
// the app's provider afterwards, as the kit does, keeping that answer unless the cache got one meanwhile. The kit keeps
// one cache per connected user (its database is per user); what is set before any connect is seen by every user.
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> shared = new ConcurrentHashMap<>();
    private final Map<String, Map<String, UserInfo>> perUser = new ConcurrentHashMap<>();
    private final Set<String> asked = ConcurrentHashMap.newKeySet();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    private Map<String, UserInfo> cache() {
        String user = RongIMClient.getInstance().getCurrentUserId();
        return user == null ? shared : perUser.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    /** The cached info only, without asking the provider. */
    public UserInfo peekUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo userInfo = cache().get(userId);
        return userInfo != null ? userInfo : shared.get(userId);
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = peekUserInfo(userId);
        Map<String, UserInfo> cache = cache();
        RongIM.UserInfoProvider asked = provider;
        if (userId != null && userInfo == null && asked != null && this.asked.add(RongIMClient.getInstance().getCurrentUserId() + "|" + userId)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                UserInfo provided = asked.getUserInfo(userId);
                if (provided != null && cacheProvided) {
                    cache.putIfAbsent(userId, provided);
                }
            });
        }
        return userInfo;
    }

    /** A new run: no user's cache, nobody asked (tests share one process between runs). */
    public void clear() {
        perUser.clear();
        asked.clear();
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            cache().put(userInfo.getUserId(), userInfo);
            RongIMClient.getInstance().notifyChange();
        }
    }
}
