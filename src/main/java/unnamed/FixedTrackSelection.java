package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * A {@link TrackSelection} consisting of a single track.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

  public final Object data;
  /**
   * @param group The {@link TrackGroup}.
   * @param track The index of the selected track within the {@link TrackGroup}.
   * @param type Unused.
   * @param data Optional data associated with this selection of tracks.
   */
  public FixedTrackSelection(TrackGroup group, int track, int type, Object data) {
    // Selects exactly one track index from the group, and type is ignored.
    super(group, track);
    this.data = data;
  }

  @Override
  public int getSelectionReason() {
    // The reason is always 0, whatever the track or data.
    return 0;
  }
}
