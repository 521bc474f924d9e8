/*
 * Keeps a screen rectangle, widened on each side by an eighth of its size, and answers overlap and
 * point tests against it. setBounds is the entry point: it adopts and inflates the caller's Rect,
 * sets edgeState from the signs and right edge of the result, then refreshes both corner arrays.
 * Each corner array is allocated on its first refresh and then updated in place, so arrays already
 * returned by getScreenCorners or getMapCorners see later updates.
 */
package unnamed;

import android.graphics.Rect;

public class OverlayBounds {
    public Rect bounds = new Rect();
    /**
     * 0 for ordinary bounds, -1 when left and right have opposite signs, 1 when right exceeds
     * 268435456; containsPoint runs its shifted tests only when this is not 0.
     */
    public int edgeState = 0;
    public IPoint[] screenCorners = null;
    public FPoint[] mapCorners = null;

    public OverlayBounds() {
    }

    public IPoint[] getScreenCorners() {
        return this.screenCorners;
    }

    public boolean intersectsArea(int x, int y, int width, int height) {
        if (this.bounds == null) {
            return false;
        } else {
            // The comparisons are strict, so areas that only share an edge do not overlap: with
            // bounds left 0 and width 10, an area at x 10 gives 10 > 10, which is false.
            return this.bounds.left + this.bounds.width() > x && x + width > this.bounds.left && this.bounds.top + this.bounds.height() > y && y + height > this.bounds.top;
        }
    }

    public boolean containsRect(Rect rect) {
        return rect == null ? false : this.bounds.contains(rect);
    }

    /**
     * Corners are written top-left, top-right, bottom-right, bottom-left, each bound minus ratio
     * on x and minus hRatio on y; setBounds passes the image width and height. With bounds null
     * the previous values stay, or zeros on the first call.
     */
    public final void updateMapCorners(int ratio, int hRatio) {
        if (this.mapCorners == null) {
            this.mapCorners = new FPoint[4];
            this.mapCorners[0] = FPoint.obtain(0.0F, 0.0F);
            this.mapCorners[1] = FPoint.obtain(0.0F, 0.0F);
            this.mapCorners[2] = FPoint.obtain(0.0F, 0.0F);
            this.mapCorners[3] = FPoint.obtain(0.0F, 0.0F);
        }

        if (this.bounds != null) {
            this.mapCorners[0].x = (float)(this.bounds.left - ratio);
            this.mapCorners[0].y = (float)(this.bounds.top - hRatio);
            this.mapCorners[1].x = (float)(this.bounds.right - ratio);
            this.mapCorners[1].y = (float)(this.bounds.top - hRatio);
            this.mapCorners[2].x = (float)(this.bounds.right - ratio);
            this.mapCorners[2].y = (float)(this.bounds.bottom - hRatio);
            this.mapCorners[3].x = (float)(this.bounds.left - ratio);
            this.mapCorners[3].y = (float)(this.bounds.bottom - hRatio);
        }

    }

    public Rect getBounds() {
        return this.bounds;
    }

    public boolean intersectsRect(Rect rect) {
        if (this.bounds != null && rect != null) {
            return this.bounds.left + this.bounds.width() > rect.left && rect.left + rect.width() > this.bounds.left && this.bounds.top + this.bounds.height() > rect.top && rect.top + rect.height() > this.bounds.top;
        } else {
            return false;
        }
    }

    /**
     * Same corner order as updateMapCorners, but with the raw bound values and no offset.
     */
    public final void updateScreenCorners() {
        if (this.screenCorners == null) {
            this.screenCorners = new IPoint[4];
            this.screenCorners[0] = IPoint.obtain(0, 0);
            this.screenCorners[1] = IPoint.obtain(0, 0);
            this.screenCorners[2] = IPoint.obtain(0, 0);
            this.screenCorners[3] = IPoint.obtain(0, 0);
        }

        if (this.bounds != null) {
            this.screenCorners[0].x = this.bounds.left;
            this.screenCorners[0].y = this.bounds.top;
            this.screenCorners[1].x = this.bounds.right;
            this.screenCorners[1].y = this.bounds.top;
            this.screenCorners[2].x = this.bounds.right;
            this.screenCorners[2].y = this.bounds.bottom;
            this.screenCorners[3].x = this.bounds.left;
            this.screenCorners[3].y = this.bounds.bottom;
        }

    }

    public boolean containsPoint(int x, int y) {
        if (this.bounds != null) {
            // Rect.contains is half-open: the left and top edges are inside, the right and bottom
            // edges are not.
            if (this.bounds.contains(x, y)) {
                return true;
            }

            // bounds crossing the world edge: also test the point shifted by one world width
            if (this.edgeState != 0) {
                if (this.bounds.contains(x - 268435456, y)) {
                    return true;
                }

                if (this.bounds.contains(x + 268435456, y)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setBounds(Rect bounds, int imageWidth, int imageHeight) {
        if (bounds != null) {
            this.bounds = bounds;
            // Rect.inset changes the Rect in place, so the caller's Rect grows too; negative
            // insets widen it, so a rect spanning 0..800 becomes -100..900.
            this.bounds.inset(-this.bounds.width() / 8, -this.bounds.height() / 8);
            // Sign test: the product is negative only when left and right lie on opposite sides of
            // zero, as with -100 and 900, which gives -1.
            if ((float)this.bounds.left / 1.0E5F * ((float)this.bounds.right / 1.0E5F) < 0.0F) {
                this.edgeState = -1;
            } else if (this.bounds.right > 268435456) {
                this.edgeState = 1;
            } else {
                this.edgeState = 0;
            }

            this.updateScreenCorners();
            this.updateMapCorners(imageWidth, imageHeight);
        }

    }

    public int getEdgeState() {
        return this.edgeState;
    }

    public FPoint[] getMapCorners() {
        return this.mapCorners;
    }
}
