package unnamed;

import java.util.List;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;

/**
 * {@link OutputBuffer} that adds support for containing {@link Cue}s for a given time range.
 */
public abstract class SubtitleOutputBuffer extends OutputBuffer implements Subtitle {

  public Subtitle subtitle;
  public long subsampleOffsetUs;

  @Override
  public void clear() {
    super.clear();
    // After clear, every accessor below fails checkNotNull until setContent is called again.
    subtitle = null;
  }

  /**
   * Sets the {@link SubtitleOutputBuffer} to contain the given subtitle.
   *
   * @param timeUs The time of the start of the subtitle in microseconds.
   * @param subtitle The subtitle.
   * @param subsampleOffsetUs Offset to add to subtitle sample times, or {@link Long#MAX_VALUE} to use {@code timeUs} as the offset.
   */
  public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
    this.timeUs = timeUs;
    this.subtitle = subtitle;
    // Long.MAX_VALUE means "use timeUs". Example: timeUs 5,000,000 with MAX_VALUE gives an offset
    // of 5,000,000, so a subtitle event at 1,000,000 is reported at 6,000,000.
    this.subsampleOffsetUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
  }

  // DecodedChunk implementation.

  @Override
  public List<Cue> getCues(long timeUs) {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    // Subtracting the offset maps buffer time into the subtitle's own time. getEventTime adds it
    // back.
    return subtitle.getCues(timeUs - subsampleOffsetUs);
  }

  @Override
  public int getEventTimeCount() {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    return subtitle.getEventTimeCount();
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    return subtitle.getNextEventTimeIndex(timeUs - subsampleOffsetUs);
  }

  @Override
  public long getEventTime(int index) {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    return subtitle.getEventTime(index) + subsampleOffsetUs;
  }
}
