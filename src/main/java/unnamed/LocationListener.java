/*
 * Single callback receiving an Inner_3dMap_location when the location changes.
 */
package unnamed;

import com.autonavi.amap.mapcore2d.Inner_3dMap_location;

public interface LocationListener 
{
	public abstract void onLocationChanged(Inner_3dMap_location location);
}
