/*
 * A Subtitle whose cues never change with time. Every query returns the same list, and it reports
 * a single event at time 0 with no next event from any position.
 */
package unnamed;

import java.util.List;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * Represents static (as opposed to time-dependent subtitle) with unsupported timeUs.
 */
public final class StaticSubtitle implements Subtitle {

  public final List<Cue> cues;

  public StaticSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return cues;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    return -1;
  }

  @Override
  public long getEventTime(int index) {
    return 0L;
  }

}
