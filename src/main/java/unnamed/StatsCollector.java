/*
 * Buffers stats packets in a shared queue and, only while a time-limited reporting window is open,
 * packs them into size-capped bundles for upload. init must run first, since it creates the
 * connection that packet creation and bundle building read. enableDot opens the window, hasPending
 * closes it through refreshEnabled once it has run out, and pollUploadPacket drains queued events
 * into a bundle until the byte budget is reached.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * simplest packet queue for stats.
 */
public class StatsCollector {
  /**
   * Window length in milliseconds, although enableDot takes seconds.
   */
  public int dotDurationMs;
  public String channelId;
  public boolean enabled = false;
  public long lastEnabledTime;
  public StatsQueue queue;
  public PushConnection connection;

  public StatsCollector() {
    queue = StatsQueue.getInstance();
  }

  public final void refreshEnabled() {
    if (enabled) {
      // The comparison is strict: a 60,000 ms window opened at T still counts at T+60,000 and
      // closes at T+60,001.
      if (System.currentTimeMillis() - lastEnabledTime > dotDurationMs) {
        enabled = false;
        lastEnabledTime = 0L;
      }
    }
  }

  public synchronized void init(XMPushService xMPushService) {
    connection = new PushConnection(xMPushService);
    channelId = "";
    EventManager.getInstance().addListener(new ConversationCallback(this));
  }

  public synchronized StatsPacket createPacket() {
    StatsPacket packet = new StatsPacket();
    packet.setClientId(NetworkHelper.getClientId(connection.context));
    packet.packetType = 0;
    packet.packetFlag = 1;
    packet.setTimestamp((int) (System.currentTimeMillis() / 1000));
    return packet;
  }

  public static StatsCollector getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PushConnection getConnection() {
    // Locks the same monitor as the synchronized init, so callers see the connection it stored;
    // before init this is null.
    synchronized (InstanceHolder.INSTANCE) {
      return InstanceHolder.INSTANCE.connection;
    }
  }

  /**
   * @return whether allow dot or not.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * add packet for later send.
   *
   * @param packet the packet indeed dot.
   */
  public synchronized void enqueue(StatsPacket packet) {
    queue.add(packet);
  }

  /**
   * allow dot for the specified duration.
   *
   * @param durationInSeconds duringtime for dot
   */
  public void enableDot(int durationInSeconds) {
    if (durationInSeconds > 0) {
      // in case of too long.
      // The window is capped at 7 days, which is 604,800,000 ms.
      durationInSeconds = (int) Math.min(durationInSeconds * 1000L, 7 * 24 * 3600 * 1000);
      // Repeating the same duration while enabled keeps the original start time; a new duration,
      // or a call after expiry, restarts the window. enableDot(60) stores 60,000.
      if (dotDurationMs != durationInSeconds || enabled != true) {
        enabled = true;
        lastEnabledTime = System.currentTimeMillis();
        dotDurationMs = durationInSeconds;
        PushLogger.log("enable dot duration = " + dotDurationMs
            + " start = " + lastEnabledTime);
      }
    }
  }

  public synchronized PacketBundle pollUploadPacket() {
    // Returns null when the window is closed or nothing is queued; the byte budget is 375 off
    // Wi-Fi and 750 on Wi-Fi.
    return hasPending() ? buildUploadBundle(
        !NetworkHelper.isWifi(connection.context) ? 375 : 750) : null;
  }

  public boolean hasPending() {
    refreshEnabled();
    return this.enabled && queue.size() > 0;
  }

  public final PacketBundle buildUploadBundle(int maxSize) {
    List<StatsPacket> packets = new ArrayList<>();
    PacketBundle bundle = new PacketBundle(channelId, packets);
    if (!NetworkHelper.isWifi(connection.context)) {
      bundle.setExtra(DeviceUtils.getRegionCode(connection.context));
    }

    ByteArrayStream buffer = new ByteArrayStream(maxSize);
    Transport transport = new ProtocolConfig.Builder().setTransport(buffer);

    // Writing the header first makes its bytes count against maxSize before any packet is
    // measured.
    try {
      // write the still empty bundle into the buffer
      bundle.write(transport);
    } catch (CodecQueryException ce) {
    }

    LinkedList<StatsQueue.StatsEvent> events = queue.getAll();
    // A codec error or an empty list ends the loop, and the bundle keeps the packets added so far.
    try {
      while (events.size() > 0) {
        StatsQueue.StatsEvent event = events.getLast();
        StatsPacket pc = toPacket(event);
        if (pc != null) {
          pc.write(transport);
        }
        // The packet that pushes the buffer past maxSize is not added, and its event stays in the
        // list for a later call.
        if (buffer.getSize() > maxSize) {
          return bundle;
        } else {
          if (pc != null) {
            packets.add(pc);
          }
          // Events whose packet is null are removed as well, so they are dropped without being
          // sent.
          events.removeLast();
        }
      }
    } catch (NoSuchElementException | CodecQueryException codece) {
      // ignore this.
    }
    return bundle;
  }


  public final StatsPacket toPacket(StatsQueue.StatsEvent event) {
    StatsPacket packet;
    // A type-0 event whose payload isn't a StatsPacket yields null; any other type becomes a
    // counter packet whose count is the type value itself.
    if (event.type == 0) {
      // the event carries a packet.
      Object obj = event.payload;
      packet = obj instanceof StatsPacket ? ((StatsPacket) obj) : null;
    } else {
      // create single packet.
      packet = createPacket();
      packet.setCategory(ErrorType.CHANNEL_STATS_COUNTER.getValue());
      packet.setCount(event.type);
      packet.setValue(event.value);
    }
    return packet;
  }

  public static class InstanceHolder {
    public static final StatsCollector INSTANCE = new StatsCollector();
  }
}
