/*
 * Turns drag gestures into a two-dimensional offset that is rotated by the latest orientation
 * angle, and reports the offset to a callback after each move. Touch events reach the internal
 * GestureDetector through onTouch, and the detector calls back into the gesture methods here.
 * Orientation updates only replace the angle. The offset keeps adding up across gestures.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RotationGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationSensorListener.OrientationCallback {

    public interface RotationCallback {
        void onOffsetChanged(PointF offset);
    }


    public TapListener listener;
    public final GestureDetector detector;
    public final RotationCallback callback;
    public final PointF lastTouch = new PointF();
    public final PointF offset = new PointF();
    public final float sensitivity;

    public volatile float angle;

    public RotationGestureListener(Context context, RotationCallback callback, float sensitivity) {
        this.callback = callback;
        this.sensitivity = sensitivity;
        this.detector = new GestureDetector(context, this);

        // The angle starts at π, where cos is -1. Before any orientation update, a drag of (dx,
        // dy) therefore moves the offset by (+dx, -dy).
        this.angle = 3.1415927F;
    }

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent event) {

        // Records the press point so the first scroll measures from it. Returning true makes
        // onTouch report the press as handled.
        lastTouch.set(event.getX(), event.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Movement is measured against lastTouch, not distanceX/Y, and divided by sensitivity. A
        // 20-pixel move with sensitivity 2 gives 10.
        float dx = (e2.getX() - lastTouch.x) / sensitivity;
        float dy = (e2.getY() - lastTouch.y) / sensitivity;

        lastTouch.set(e2.getX(), e2.getY());

        // read the volatile angle once so both components use the same value
        double currentAngle = this.angle;
        float cos = (float) Math.cos(currentAngle);
        float sin = (float) Math.sin(currentAngle);

        float deltaX = cos * dx - sin * dy;
        float deltaY = sin * dx + cos * dy;

        offset.x = offset.x - deltaX;
        // x has no bound, but y is clamped to [-45, 45], so 40 plus a delta of 10 becomes 45.
        offset.y = Math.max(-45, Math.min(45, offset.y + deltaY));

        // The same PointF instance is passed every time, so later scrolls change the object the
        // callback already received.
        callback.onOffsetChanged(offset);

        return true;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return listener != null && listener.onSingleTapUp(e);
    }


    @Override
    public boolean onTouch(View view, MotionEvent e) {
        return detector.onTouchEvent(e);
    }


    @Override
    public void onOrientationUpdate(float[] values, float angle) {
        // Stores the negated angle, which onScroll then rotates by.
        this.angle = -angle;
    }
}
