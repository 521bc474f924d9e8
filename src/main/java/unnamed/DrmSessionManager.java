/*
 * Hands out reference-counted DRM sessions for playback, built on one media DRM wrapper that
 * prepare() acquires from the provider and the last matching release() frees, so prepare must come
 * before any acquire. Content sessions come from scheme data filtered by the manager's uuid: they
 * are reused by equal scheme data in multi-session mode, or the single last session otherwise.
 * Track-type requests share one placeholder session. Wrapper events are reposted through
 * EventHandler on the playback looper and routed to the session whose id matches. Sessions needing
 * provisioning queue in provisioningSessions, and only the head provisions at a time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

@TargetApi(18)
public class DrmSessionManager<T extends CryptoSession> implements DrmSessionProvider<T> {

  /**
   * Raised when DrmInitData holds no usable scheme data for the manager's uuid.
   */
  public static final class UnsupportedDrmException extends Exception {

    public UnsupportedDrmException(UUID uuid) {
      super("Media does not support uuid: " + uuid);
    }
  }

  @Override
  public DataSource<T> acquireSessionForData(
      Looper playbackLooper, DrmInitData drmInitData) {
    // The first call fixes the looper; a different looper later fails the state check in
    // setPlaybackLooper.
    setPlaybackLooper(playbackLooper);
    maybeCreateEventHandler(playbackLooper);
    List<DrmInitData.SchemeData> schemeDatas = null;
    // With an offline key set id, no filtering happens and schemeDatas stays null, so sessions are
    // matched and created with null scheme data.
    if (offlineKeySetId == null) {
      schemeDatas = filterSchemeData(drmInitData, uuid, false);
      // Example: init data whose entries all match other UUIDs, or match but carry null data,
      // gives an empty list; listeners get the error and a NullResource is returned instead of a
      // throw.
      if (schemeDatas.isEmpty()) {
        final UnsupportedDrmException error = new UnsupportedDrmException(uuid);
        eventDispatcher.sendEvent(listener -> listener.onDrmSessionManagerError(error));
        return new NullResource<>(new DataSource.Error(error));
      }
    }
    DrmSession<T> session;
    // Multi-session reuses one session per distinct scheme data list, compared with Util.areEqual;
    // single-session reuses lastSession whatever its scheme data.
    if (multiSession) {
      session = null;
      for (DrmSession<T> existingSession : sessions) {
        if (Util.areEqual(existingSession.schemeDatas, schemeDatas)) {
          session = existingSession;
          break;
        }
      }
    } else {
      session = lastSession;
    }
    if (session == null) {
      session = createSession(schemeDatas, false);
      if (!multiSession) {
        lastSession = session;
      }
      // Registration lets EventHandler route messages to the session and onSessionReleased drop
      // it.
      sessions.add(session);
    }
    // Each acquisition takes a reference; onSessionReleased is handed to the session as its
    // release callback.
    session.acquire();
    return session;
  }

  @Override
  public DataSource<T> acquireSession(
      Looper playbackLooper, int trackType) {
    setPlaybackLooper(playbackLooper);
    // Fails unless prepare() has run.
    MediaDrmWrapper<T> mediaDrm = Assertions.checkNotNull(this.mediaDrm);
    boolean cryptoConfigRequired =
        ClearKeyWrapper.class.equals(mediaDrm.getMediaCryptoType()) && ClearKeyWrapper.useClearKeyFallback;
    // No placeholder is given for ClearKey with its fallback flag on, for a track type missing
    // from supportedTrackTypes, or for a null crypto type.
    if (cryptoConfigRequired
        || Util.linearSearch(supportedTrackTypes, trackType) == -1
        || mediaDrm.getMediaCryptoType() == null) {
      return null;
    }
    maybeCreateEventHandler(playbackLooper);
    // One placeholder with empty scheme data is shared by every caller until onSessionReleased
    // clears it.
    if (placeholderSession == null) {
      DrmSession<T> placeholderSession = createSession(Collections.emptyList(), true);
      sessions.add(placeholderSession);
      this.placeholderSession = placeholderSession;
    }
    placeholderSession.acquire();
    return placeholderSession;
  }

  @Override
  public boolean canAcquireSession(DrmInitData drmInitData) {
    if (offlineKeySetId != null) {
      // An offline key set id has been provided.
      return true;
    }
    // Missing data is allowed here, so entries without data still count as support.
    List<DrmInitData.SchemeData> schemeDatas = filterSchemeData(drmInitData, uuid, true);
    if (schemeDatas.isEmpty()) {
      // A lone common PSSH entry is accepted with a warning rather than rejected.
      if (drmInitData.schemeDataCount == 1 && drmInitData.get(0).matches(C.COMMON_PSSH_UUID)) {
        Log.w(
            "DefaultDrmSessionMgr",
            "DrmInitData only contains common PSSH SchemeData. Assuming support for: " + uuid);
      } else {
        // No data for the selected protection scheme.
        return false;
      }
    }
    String schemeType = drmInitData.schemeType;
    // Null or cenc is supported on any API; cbc1, cbcs and cens need SDK 25; any other scheme type
    // is accepted.
    if (schemeType == null || "cenc".equals(schemeType)) {
      return true;
    } else if ("cbc1".equals(schemeType) || "cbcs".equals(schemeType) || "cens".equals(schemeType)) {
      // These schemes require API level 25 or higher.
      return Util.SDK_INT >= 25;
    }
    return true;
  }

  @Override
  public final void prepare() {
    // Only the first call acquires the wrapper; later calls just raise the count.
    if (prepareCount++ == 0) {
      Assertions.checkState(mediaDrm == null);
      mediaDrm = mediaDrmProvider.acquireExoMediaDrm(uuid);
      mediaDrm.setOnEventListener(new ProvisioningListener());
    }
  }

  @Override
  public final void release() {
    // Each release must pair with a prepare. Example: prepare, prepare, release leaves the count
    // at 1 and the wrapper live.
    if (--prepareCount == 0) {
      Assertions.checkNotNull(mediaDrm).release();
      mediaDrm = null;
    }
  }

  public UUID uuid;
  public MediaDrmWrapper<T> mediaDrm;
  public MediaDrmCallback mediaDrmCallback;
  public HashMap<String, String> optionalParameters;
  /**
   * Volatile so that a handler created on the playback side is visible to ProvisioningListener
   * reading it on another thread.
   */
  public volatile EventHandler eventHandler;

  /**
   * Number of prepare calls not yet matched by release.
   */
  public int prepareCount;
  public int[] supportedTrackTypes;
  public RetryPolicy retryPolicy;
  public ListenerSet<DrmEventListener> eventDispatcher;
  public boolean multiSession;
  public DrmSessionManager<T>.SessionCallback sessionCallback;
  public boolean offlineEnabled;
  public int keyMode;
  public byte[] offlineKeySetId;
  public MediaDrmWrapper.Provider<T> mediaDrmProvider;
  public Looper playbackLooper;
  public List<DrmSession<T>> sessions;
  /**
   * FIFO of sessions awaiting provisioning; only the head has been told to provision.
   */
  public List<DrmSession<T>> provisioningSessions;
  public DrmSession<T> placeholderSession;
  public DrmSession<T> lastSession;

  public class ProvisioningListener implements MediaDrmWrapper.OnEventListener<T> {
    @Override
    public void onEvent(MediaDrmWrapper<? extends T> md, byte[] sessionId, int event,
        int extra, byte[] data) {
      // Read once into a local, then posted with the event as what and the session id as obj for
      // EventHandler to dispatch.
      EventHandler handler = eventHandler;
      handler.obtainMessage(event, sessionId).sendToTarget();
    }

  }

  /**
   * Keeps matching entries in their original order; for the ClearKey uuid, common PSSH entries
   * also match; entries with null data are dropped unless allowMissingData.
   */
  public static List<DrmInitData.SchemeData> filterSchemeData(
      DrmInitData drmInitData, UUID uuid, boolean allowMissingData) {
    List<DrmInitData.SchemeData> matchingSchemeDatas = new ArrayList<>(drmInitData.schemeDataCount);
    for (int i = 0; i < drmInitData.schemeDataCount; i++) {
      DrmInitData.SchemeData schemeData = drmInitData.get(i);
      boolean uuidMatches = schemeData.matches(uuid)
          || (C.CLEARKEY_UUID.equals(uuid) && schemeData.matches(C.COMMON_PSSH_UUID));
      if (uuidMatches && (schemeData.data != null || allowMissingData)) {
        matchingSchemeDatas.add(schemeData);
      }
    }
    return matchingSchemeDatas;
  }

  public final DrmSession<T> createSession(
      List<DrmInitData.SchemeData> schemeDatas, boolean isPlaceholder) {
    Assertions.checkNotNull(mediaDrm);
    // Placeholder sessions get the offline flag too, and playbackLooper must already be set.
    return new DrmSession<>(uuid, mediaDrm, sessionCallback, this::onSessionReleased, schemeDatas,
        keyMode, offlineEnabled || isPlaceholder, isPlaceholder, offlineKeySetId,
        optionalParameters, mediaDrmCallback, Assertions.checkNotNull(playbackLooper), eventDispatcher,
        retryPolicy);
  }

  public class SessionCallback implements DrmSession.ProvisioningManager<T> {
    @Override
    public void provisionRequired(DrmSession<T> session) {
      // Duplicate requests are ignored.
      if (provisioningSessions.contains(session)) {
        // This session is already waiting for provisioning.
        return;
      }
      provisioningSessions.add(session);
      // Example: A then B need provisioning; A provisions now, B waits until A's release hands
      // over in onSessionReleased.
      if (provisioningSessions.size() == 1) {
        // This is the first session requiring provisioning.
        session.provision();
      }
    }
  }

  @SuppressLint("HandlerLeak")
  public class EventHandler extends Handler {
    public EventHandler(Looper looper) {
      super(looper);
    }
    @Override
    public void handleMessage(Message msg) {
      byte[] sessionId = (byte[]) msg.obj;
      // Messages without a session id are ignored.
      if (sessionId == null) {
        return;
      }
      // Only the first matching session gets msg.what; a message with no match is dropped.
      for (DrmSession<T> session : sessions) {
        if (session.hasSessionId(sessionId)) {
          session.onMessage(msg.what);
          break;
        }
      }
    }
  }

  public final void setPlaybackLooper(Looper playbackLooper) {
    // Setting is allowed once, or again with the same looper.
    Assertions.checkState(this.playbackLooper == null || this.playbackLooper == playbackLooper);
    this.playbackLooper = playbackLooper;
  }

  public final void onSessionReleased(DrmSession<T> drmSession) {
    sessions.remove(drmSession);
    if (placeholderSession == drmSession) {
      placeholderSession = null;
    }
    if (lastSession == drmSession) {
      lastSession = null;
    }
    // Hand-over happens only when the released session is the head and others wait; a non-head
    // session is simply removed.
    if (provisioningSessions.size() > 1 && provisioningSessions.get(0) == drmSession) {
      // Hand over to the next waiting session.
      provisioningSessions.get(1).provision();
    }
    provisioningSessions.remove(drmSession);
  }

  public final void maybeCreateEventHandler(Looper loop) {
    // Built once, on the looper of the first acquire that reaches here.
    if (eventHandler == null) {
      eventHandler = new EventHandler(loop);
    }
  }

  /**
   * 该方法将{@link DrmEventListener}添加到此管理器的事件监听器集中.
   * @param handler 将用于调用事件的处理程序
   * @param eventListener 要添加的监听器
   */
  public final void addListener(
      Handler handler, DrmEventListener eventListener) {
    // Listeners added here also receive the unsupported-scheme errors from acquireSessionForData.
    eventDispatcher.addListener(handler, eventListener);
  }
}
