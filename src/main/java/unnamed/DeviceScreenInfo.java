/*
 * Holds one screen's density, layout, names and pixel sizes per orientation; applyScreenPoints
 * fills the sizes of the given instance, not this, from a ScreenSizeTable at index v.
 */
package unnamed;

import android.graphics.Point;

import java.io.Serializable;

public class DeviceScreenInfo implements Serializable {
	public int densityDpi;
	public int screenLayout;
	public String name;
	public String label;

	public int portraitX;
	public int portraitY;

	public int landscapeX;
	public int landscapeY;
	/**
	 * 用给定的坐标来源填充屏幕尺寸
	 *
	 * @param info   要填充的屏幕信息
	 * @param points 坐标来源
	 * @param v      查询索引
	 */
	public DeviceScreenInfo applyScreenPoints(DeviceScreenInfo info, ScreenSizeTable points, int v) {
		if (info == null || points == null) {
			return info;
		}

		// Each orientation is copied only when its Point is non-null, so a missing entry keeps
		// that orientation's earlier values.
		Point portXPoint = points.getPortraitSize(v);
		if (portXPoint != null) {
			info.portraitX = portXPoint.x;
			info.portraitY = portXPoint.y;
		}


		Point landPoint = points.getLandscapeSize(v);
		if (landPoint != null) {
			info.landscapeX = landPoint.x;
			info.landscapeY = landPoint.y;
		}
		return info;
	}
}
