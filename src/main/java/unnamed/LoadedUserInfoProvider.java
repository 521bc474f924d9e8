package unnamed;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Answers the IM kit with the user info just loaded from the backend.
 */
public class LoadedUserInfoProvider implements RongIM.UserInfoProvider {
    public final UserInfo userInfo;

    public LoadedUserInfoProvider(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        return UserInfoCallback.provideUserInfo(userInfo, userId);
    }
}
