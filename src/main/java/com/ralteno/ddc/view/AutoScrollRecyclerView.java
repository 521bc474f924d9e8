/*
 * A RecyclerView that scrolls itself in steps and can show its adapter as an endless loop. Each
 * step is a linear smoothScrollBy of scrollDistance. onScrolled adds up the distance moved and
 * starts the next step once a full step has passed, so scrolling chains without a timer.
 * startScroll or restartScroll switches this on. maybeAutoScroll starts the first step only after
 * inflation has finished and an adapter is set. Each adapter is wrapped in LoopAdapter, which
 * reports Integer.MAX_VALUE items while looping and maps positions back by modulo.
 */
package com.ralteno.ddc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * Step length in pixels, used on both axes. Only its magnitude counts; the direction comes
     * from reverse.
     */
    public int scrollDistance = 80;
    /**
     * When false, every touch is intercepted and consumed, so neither children nor finger
     * scrolling see it.
     */
    public boolean canTouch = true;
    public boolean autoScroll;
    /**
     * Set on finger down and cleared on release while auto-scrolling. While set, onScrolled starts
     * no step.
     */
    public boolean touching;
    public boolean reverse;
    public boolean loopEnabled;
    /**
     * Set only in onFinishInflate; maybeAutoScroll waits for it.
     */
    public boolean laidOut;
    public boolean adapterSet = false;
    /**
     * Pixels scrolled on each axis since the current step began.
     */
    public int scrolledX;
    public int scrolledY;

    /**
     * Returns its input unchanged, so each step runs at constant speed.
     */
    public static class IdentityInterpolator implements Interpolator {
        public IdentityInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }

    public IdentityInterpolator interpolator = new IdentityInterpolator();

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }
    public void restartScroll() {
        startScroll(scrollDistance, false);
    }

    public boolean getReverse() {
        return reverse;
    }

    /**
     * Both dx and dy are passed; RecyclerView drops the axis its layout manager cannot scroll.
     * reverse negates the magnitude, so a scrollDistance of -80 without reverse still scrolls +80.
     */
    public final void smoothScrollStep() {
        int distance = Math.abs(scrollDistance);
        if (reverse) {
            distance = -distance;
        }
        smoothScrollBy(distance, distance, interpolator);
    }

    public void startScroll(int distance, boolean reverse) {
        this.reverse = reverse;
        this.scrollDistance = distance;
        this.autoScroll = true;
        // The layout manager is flipped to match reverse before the first step is started.
        updateOrientation();
        maybeAutoScroll();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        laidOut = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canTouch) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    return super.onInterceptTouchEvent(ev);
                case MotionEvent.ACTION_MOVE:
                    return super.onInterceptTouchEvent(ev);
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // While auto-scrolling, a release is intercepted so it reaches this view's
                    // onTouchEvent, which resumes the steps, instead of a child.
                    if (autoScroll) {
                        return true;
                    } else {
                        return super.onInterceptTouchEvent(ev);
                    }
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Finger scrolling must not count toward a step, so the counters are zeroed and no step is
        // started.
        if (touching) {
            scrolledX = scrolledY = 0;
            return;
        }

        boolean vertical = false;
        // A callback with dx 0 counts as vertical, otherwise as horizontal. With 80 px steps,
        // callbacks of 30, 30 and 25 reach 85 and start the next step on the third.
        if (dx == 0) {
            vertical = true;
            scrolledY += dy;
        } else {
            scrolledX += dx;
        }
        if (vertical) {
            if (Math.abs(scrolledY) >= Math.abs(scrollDistance)) {
                scrolledY = 0;
                smoothScrollStep();
            }
        } else {
            if (Math.abs(scrolledX) >= Math.abs(scrollDistance)) {
                scrolledX = 0;
                smoothScrollStep();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change may be the first moment all the preconditions hold, so the start is
        // retried here.
        maybeAutoScroll();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {

        if(canTouch){
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    return super.onTouchEvent(ev);
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (autoScroll) {
                        // Clears the pause set on finger down and starts a step at once, since
                        // onScrolled started none while touching.
                        touching = false;
                        smoothScrollStep();
                        return true;
                    } else {
                        return super.onTouchEvent(ev);
                    }
            }
            return super.onTouchEvent(ev);
        }else{
            return true;
        }



    }

    public final void maybeAutoScroll() {
        if (!autoScroll) {
            return;
        }

        // While a step is still settling, its own onScrolled calls continue the chain, so no
        // second step is started.
        if (getScrollState() == SCROLL_STATE_SETTLING) {
            return;
        }



        // Counters restart at zero so the new step is measured on its own.
        if (laidOut && adapterSet) {
            scrolledX = scrolledY = 0;
            smoothScrollStep();
        }

    }

    public final LoopAdapter wrapAdapter(RecyclerView.Adapter adapter) {
        return new LoopAdapter(this,adapter);
    }

    public final void updateOrientation() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setReverseLayout(reverse);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager)
                    .setReverseLayout(reverse);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter is passed through unwrapped and clears adapterSet.
        super.setAdapter(adapter == null ? null : wrapAdapter(adapter));
        adapterSet = adapter != null;
    }


    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        if (getAdapter() != null) {
            // getAdapter returns the LoopAdapter. Notifying it makes RecyclerView query
            // getItemCount again, which switches between the real count and Integer.MAX_VALUE.
            getAdapter().notifyDataSetChanged();
        }
        maybeAutoScroll();
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
        updateOrientation();
        maybeAutoScroll();
    }

    @Override
    public void swapAdapter(RecyclerView.Adapter adapter, boolean removeAndRecycleExistingViews) {
        // The new adapter is wrapped the same way as in setAdapter.
        super.swapAdapter(wrapAdapter(adapter), removeAndRecycleExistingViews);
        adapterSet = true;
    }

    /**
     * Hands view creation and binding to the wrapped adapter, mapping each position through
     * toRealPosition. Looping is read from owner on every call, so changing loopEnabled affects
     * the next query.
     */
    public static class LoopAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public RecyclerView.Adapter<VH> wrapped;
        public AutoScrollRecyclerView owner;

        public LoopAdapter(AutoScrollRecyclerView owner, RecyclerView.Adapter<VH> wrapped) {
            this.wrapped = wrapped;
            this.owner = owner;
        }

        @Override
        public int getItemCount() {
            // An empty wrapped adapter reports 0 even when looping.
            int count = isLoop() && wrapped.getItemCount() > 0 ? Integer.MAX_VALUE : wrapped.getItemCount();
            return count;
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(toRealPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            return wrapped.getItemViewType(toRealPosition(position));
        }

        public final int toRealPosition(int position) {
            int realPosition = isLoop() ? wrapPosition(position) : position;
            return realPosition;
        }

        public final boolean isLoop() {
            return isLoopEnabled(owner);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            wrapped.onBindViewHolder(holder, toRealPosition(position));
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return wrapped.onCreateViewHolder(parent, viewType);
        }

        /**
         * Positions below the real count pass through; larger ones wrap by modulo. With 5 items,
         * position 12 maps to 2. An empty adapter gives 0.
         */
        public final int wrapPosition(int position) {
            final int itemCount = wrapped.getItemCount();
            if (itemCount < 1) {
                return 0;
            }
            if (position >= itemCount) {
                int wrapPosition = position % itemCount;
                return wrapPosition;
            } else {
                return position;
            }
        }

        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            // Observers go on both adapters, so change notifications from the wrapped adapter
            // reach the RecyclerView directly.
            wrapped.registerAdapterDataObserver(observer);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
            wrapped.setHasStableIds(hasStableIds);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            wrapped.unregisterAdapterDataObserver(observer);
        }

    }

    /**
     * Static accessor LoopAdapter uses to read the owner's loopEnabled field.
     */
    public static boolean isLoopEnabled(AutoScrollRecyclerView scrollView) {
        return scrollView.loopEnabled;
    }

}
