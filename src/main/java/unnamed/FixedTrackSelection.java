package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;

import java.util.List;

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

  @Override
  public int getSelectedIndex() {
    return 0;
  }

  @Override
  public Object getSelectionData() {
    return data;
  }

  @Override
  public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
      long availableDurationUs, List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // The one track stays selected.
  }
}
