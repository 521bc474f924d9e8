package unnamed;

import android.media.session.MediaSessionManager;

/**
 * Holds the package name, PID and UID of a remote user.
 */
public final class RemoteUser extends StringIntKey {

  public RemoteUser(String packageName, int pid, int uid) {
    super(packageName, pid, uid);
    // The platform object is created but not kept.
    new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
  }

  /**
   * The package name, PID and UID are copied from the platform object.
   */
  public RemoteUser(MediaSessionManager.RemoteUserInfo info) {
    super(info.getPackageName(), info.getPid(), info.getUid());
  }
}
