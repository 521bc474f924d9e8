// Stand-in for AMap 3D map SDK's com.autonavi.amap.mapcore.IPoint (the 3dmap jar is too large to add).
package unnamed;

import android.graphics.Point;

/** An integer map point; obtain gives a new point at (x, y). */
public class IPoint extends Point {
    public IPoint(int x, int y) {
        super(x, y);
    }

    public static IPoint obtain(int x, int y) {
        return new IPoint(x, y);
    }
}
