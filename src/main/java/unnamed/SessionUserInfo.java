/*
 * Wraps a key for a media session's remote caller, a RemoteUser from API 28 or a StringIntKey
 * below that. Equality and hashing follow the wrapped key, so two instances built from the same
 * values match as map or set keys.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;

public final class SessionUserInfo
{
    public CacheKey mImpl;

    public SessionUserInfo(String token, int uid, int pid)
    {
        if (Build.VERSION.SDK_INT >= 28) {
            mImpl = new RemoteUser(token, uid, pid);
        } else {
            mImpl = new StringIntKey(token, uid, pid);
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionUserInfo)) {
            return false;
        }
        SessionUserInfo other = (SessionUserInfo)obj;

        return mImpl.equals(other.mImpl);
    }

    @Override
    public int hashCode()
    {
        return mImpl.hashCode();
    }

    public SessionUserInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo)
    {
        mImpl = new RemoteUser(remoteUserInfo);
    }
}
