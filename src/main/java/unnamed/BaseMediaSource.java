/*
 * Tracks which callers have prepared and enabled one media source, and gives subclasses hooks for
 * first preparation, final release, first enable and last disable. prepareSource ties the source
 * to the calling thread's Looper on first use and runs prepareSourceInternal, while later callers
 * get any cached Timeline at once. Subclasses publish timelines through refreshSourceInfo, which
 * notifies each prepared caller. Each prepareSource is paired with a releaseSource, and the last
 * release resets all state and runs releaseSourceInternal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.source.MediaPeriodId;

public abstract class BaseMediaSource implements MediaSource {
    public Timeline timeline;
    /**
     * A list, so a caller prepared twice appears twice, is notified twice, and each remove takes
     * out one entry.
     */
    public final ArrayList<MediaSourceCaller> mediaSourceCallers = new ArrayList(1);
    /**
     * A set, so enabling a caller twice counts once; only its emptiness decides when onEnabled and
     * onDisabled fire.
     */
    public final HashSet<MediaSourceCaller> enabledMediaSourceCallers = new HashSet(1);
    public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public Looper looper;

    public BaseMediaSource() {
    }

    @Override
    public final void enable(MediaSourceCaller caller) {
        Assertions.checkNotNull(this.looper);
        // Emptiness is read before the add, so onEnabled fires only on the step from zero to one
        // enabled caller.
        boolean wasEnabled = !this.enabledMediaSourceCallers.isEmpty();
        this.enabledMediaSourceCallers.add(caller);
        if (!wasEnabled) {
            this.onEnabled();
        }

    }

    public void onEnabled() {
    }

    @Override
    public final void releaseSource(MediaSourceCaller caller) {
        // Example: with callers A and B prepared, releasing A leaves [B], so A is only disabled;
        // releasing B then empties the list and resets everything.
        this.mediaSourceCallers.remove(caller);
        if (this.mediaSourceCallers.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            // The enabled set is cleared directly, so onDisabled is not called on this path.
            this.enabledMediaSourceCallers.clear();
            this.releaseSourceInternal();
        } else {
            this.disable(caller);
        }

    }

    public final boolean isEnabled() {
        return !this.enabledMediaSourceCallers.isEmpty();
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        Iterator iterator = this.mediaSourceCallers.iterator();

        while(iterator.hasNext()) {
            MediaSourceCaller caller = (MediaSourceCaller)iterator.next();
            caller.onSourceInfoRefreshed(this, timeline);
        }

    }

    public abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();

    @Override
    public final void prepareSource(MediaSourceCaller caller, TransferListener mediaTransferListener) {
        Looper looper = Looper.myLooper();
        Looper currentLooper = this.looper;
        // Once bound, every later prepare must come from the same Looper, or checkArgument throws.
        Assertions.checkArgument(currentLooper == null || currentLooper == looper);
        Timeline timeline = this.timeline;
        this.mediaSourceCallers.add(caller);
        if (this.looper == null) {
            this.looper = looper;
            // The first caller is added to the enabled set directly, without onEnabled.
            this.enabledMediaSourceCallers.add(caller);
            this.prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            this.enable(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }

    }

    @Override
    public final void disable(MediaSourceCaller caller) {
        // onDisabled fires only when the set goes from non-empty to empty; removing a caller that
        // was never enabled changes nothing.
        boolean disableState = !this.enabledMediaSourceCallers.isEmpty();
        this.enabledMediaSourceCallers.remove(caller);
        if (disableState && this.enabledMediaSourceCallers.isEmpty()) {
            this.onDisabled();
        }

    }

    public void onDisabled() {
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(int windowIndex, MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
        return this.eventDispatcher.withParameters(windowIndex, mediaPeriodId, mediaTimeOffsetMs);
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(MediaPeriodId mediaPeriodId) {
        // Uses window index 0 and time offset 0.
        return this.eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        this.eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        this.eventDispatcher.removeEventListener(eventListener);
    }
}
