package unnamed;

/**
 * A selected track, as {@link UtilHolder#consume} takes it; nothing reads any member of it.
 */
public interface SelectedTrack {
}
