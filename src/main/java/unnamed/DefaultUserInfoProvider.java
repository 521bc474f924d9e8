package unnamed;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Answers the IM kit with the placeholder user info used when the backend could not be reached.
 */
public class DefaultUserInfoProvider implements RongIM.UserInfoProvider {
    public final UserInfo userInfo;

    public DefaultUserInfoProvider(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        return UserInfoCallback.resolveUserInfo(userInfo, userId);
    }
}
