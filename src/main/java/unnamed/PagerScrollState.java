/*
 * Turns pager scroll callbacks into per-page notifications for a ScrollListener: which page is
 * selected, which pages are attached or detached, and how far each page is offset. Call
 * setPageCount first, because it clears the attachedPages and pageOffsets records; then call
 * setCurrentPosition after each settle and onPageScrolled on each scroll event. The notify, attach
 * and detach methods call the listener and record what they sent, and later calls read those
 * records, so an offset of 1.0 is usually not sent again.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class PagerScrollState {
    public boolean locked;
    public int previousPosition;
    public int currentPosition;
    public int pageCount;
    public int scrollState;
    /**
     * Holds the position plus the fraction from the last onPageScrolled, for example 2.25 for page
     * 2 a quarter of the way to page 3, not the bare offset.
     */
    public float positionOffset;
    public SparseBooleanArray attachedPages = new SparseBooleanArray();
    /**
     * The last offset sent for each page. A page with no entry reads as 0, which counts as not yet
     * reset to 1.0.
     */
    public SparseArray<Float> pageOffsets = new SparseArray();
    public PagerScrollState.ScrollListener listener;

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public final void notifySelected(int position, float positionOffset, boolean forward, boolean force) {
        // Goes on only when locked, when position is the current page, while scrollState is 1, or
        // when forced. The selection is stored as 1 minus the offset, so an offset of 0.25 records
        // 0.75.
        if (!this.locked && position != this.currentPosition && this.scrollState != 1 && !force) {
            return;
        }

        if (this.listener != null) {
            this.listener.onSelected(position, this.pageCount, positionOffset, forward);
        }

        this.pageOffsets.put(position, 1.0F - positionOffset);
    }

    public void setCurrentPosition(int position) {
        this.previousPosition = this.currentPosition;
        this.currentPosition = position;
        // The new current page is detached and every other page not yet attached is attached;
        // previousPosition keeps the old page for the check in notifyPageOffset.
        this.detachPage(position);

        for (int i = 0; i < this.pageCount; i++) {
            if (i != this.currentPosition && !this.attachedPages.get(i)) {
                this.attachPage(i);
            }
        }

    }

    public int getScrollState() {
        return this.scrollState;
    }

    public void onPageScrolled(int position, float positionOffset, int scrollState) {
        float positionPlusOffset = (float) position + positionOffset;
        // True when the combined value has not dropped since the last call, meaning the scroll is
        // moving toward higher pages or standing still.
        boolean currentPagePositionRecorded = this.positionOffset <= positionPlusOffset;
        // With scrollState 0, every other page is attached and reset to offset 1.0. The current
        // page is then force-selected with 1.0, which records 0, and detached.
        if (this.scrollState == 0) {
            for (int i = 0; i < this.pageCount; i++) {
                if (i != this.currentPosition) {
                    if (!this.attachedPages.get(i)) {
                        this.attachPage(i);
                    }

                    if ((Float) this.pageOffsets.get(i, 0.0F) != 1.0F) {
                        this.notifyPageOffset(i, 1.0F, false, true);
                    }
                }
            }

            this.notifySelected(this.currentPosition, 1.0F, false, true);
            this.detachPage(this.currentPosition);
        } else {
            if (positionPlusOffset == this.positionOffset) {
                return;
            }

            boolean forward = true;
            int secondaryPosition = position + 1;
            // The neighbour is normally position + 1. Only an offset of exactly 0 reached without
            // a drop picks position - 1 and clears forward.
            if (positionOffset == 0.0F && currentPagePositionRecorded) {
                secondaryPosition = position - 1;
                forward = false;
            }

            for (int i = 0; i < this.pageCount; i++) {
                if (i != position && i != secondaryPosition && (Float) this.pageOffsets.get(i, 0.0F) != 1.0F) {
                    this.notifyPageOffset(i, 1.0F, currentPagePositionRecorded, true);
                }
            }

            // Example moving up from 2.0 to 2.25: page 2 gets offset 0.25 and page 3 is selected
            // with 0.25. Moving down from 2.5 to 2.25: page 3 gets offset 0.75 and page 2 is
            // selected with 0.75.
            if (forward) {
                if (currentPagePositionRecorded) {
                    this.notifyPageOffset(position, positionOffset, currentPagePositionRecorded, false);
                    this.notifySelected(secondaryPosition, positionOffset, currentPagePositionRecorded, false);
                } else {
                    float reversePositionOffset = 1.0F - positionOffset;
                    this.notifyPageOffset(secondaryPosition, reversePositionOffset, currentPagePositionRecorded, false);
                    this.notifySelected(position, reversePositionOffset, currentPagePositionRecorded, false);
                }
            } else {
                float reversePositionOffset = 1.0F - positionOffset;
                this.notifyPageOffset(secondaryPosition, reversePositionOffset, currentPagePositionRecorded, false);
                this.notifySelected(position, reversePositionOffset, currentPagePositionRecorded, false);
            }
        }

        this.positionOffset = positionPlusOffset;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void attachPage(int position) {
        if (this.listener != null) {
            this.listener.onAttached(position, this.pageCount);
        }

        this.attachedPages.put(position, true);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Both records are indexed by page, so a new count starts them empty; the attachment state
        // is rebuilt on the next setCurrentPosition or idle scroll.
        this.attachedPages.clear();
        this.pageOffsets.clear();
    }

    public final void notifyPageOffset(int position, float positionOffset, boolean forward, boolean reverse) {
        // Sends when locked, for the previous page, while scrollState is 1, for a neighbour of the
        // current page whose recorded offset is not 1.0, or when reverse is set; the reset calls
        // in onPageScrolled set reverse to force the update through.
        if (this.locked || position == this.previousPosition || this.scrollState == 1 || (position == this.currentPosition - 1 || position == this.currentPosition + 1) && (Float) this.pageOffsets.get(position, 0.0F) != 1.0F || reverse) {
            if (this.listener != null) {
                this.listener.onPageOffset(position, this.pageCount, positionOffset, forward);
            }

            this.pageOffsets.put(position, positionOffset);
        }

    }

    public final void detachPage(int position) {
        if (this.listener != null) {
            this.listener.onDetached(position, this.pageCount);
        }

        this.attachedPages.put(position, false);
    }

    public interface ScrollListener {
        void onSelected(int position, int pageCount, float offset, boolean forward);

        void onAttached(int position, int pageCount);

        void onDetached(int position, int pageCount);

        void onPageOffset(int position, int pageCount, float offset, boolean forward);
    }


    public void setNavigatorScrollListener(PagerScrollState.ScrollListener listener) {
        this.listener = listener;
    }
}
