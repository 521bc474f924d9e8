/*
 * Wraps an ExoPlayer Cue built from the given layout arguments together with an integer z-index
 * used for ordering. compareTo sorts a higher zIndex first: with zIndex 5 and 2, the 5 compares as
 * -1 and comes before the 2. Equal values compare as 0.
 */
package unnamed;

import android.text.Layout;

import com.google.android.exoplayer2.text.Cue;

public final class ZOrderedCue implements Comparable<ZOrderedCue> {

  public final Cue cue;

  public final int zIndex;

  public ZOrderedCue(
      CharSequence text,
      Layout.Alignment textAlignment,
      float line,
      int lineType,
      int lineAnchor,
      float position,
      int positionAnchor,
      float size,
      boolean windowColorSet,
      int windowColor,
      int zIndex) {
    this.cue = new Cue(
        text,
        textAlignment,
        line,
        lineType,
        lineAnchor,
        position,
        positionAnchor,
        size,
        windowColorSet,
        windowColor);
    this.zIndex = zIndex;
  }

  @Override
  public int compareTo(ZOrderedCue other) {
    return other.zIndex < this.zIndex ? -1 : (other.zIndex > this.zIndex ? 1 : 0);
  }
}
