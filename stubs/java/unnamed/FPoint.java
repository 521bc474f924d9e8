// Stand-in for AMap 3D map SDK's com.autonavi.base.amap.mapcore.FPoint (the 3dmap jar is too large to add).
package unnamed;

import android.graphics.PointF;

/** A float map point; obtain gives a new point at (x, y). */
public class FPoint extends PointF {
    public FPoint(float x, float y) {
        super(x, y);
    }

    public static FPoint obtain(float x, float y) {
        return new FPoint(x, y);
    }
}
