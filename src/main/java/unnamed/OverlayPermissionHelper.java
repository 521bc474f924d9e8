/*
 * Reports whether the app may draw overlays and builds an Intent for the screen where the user
 * grants that, branching first on Android version and then on the detected vendor ROM.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 悬浮窗权限辅助工具
 */
public final class OverlayPermissionHelper {

	/**
	 * 悬浮窗权限状态
	 */
	public static boolean canDrawOverlays(Context context) {
		if (AndroidVersion.isAndroid6()) {
			return android.provider.Settings.canDrawOverlays(context);
		}

		if (AndroidVersion.isAndroid4_4()) {
			// When isAndroid4_4 holds but isAndroid6 does not, the answer comes from an app-op
			// check by name; when neither holds, the result is true.
			return PermissionUtils.checkOpNoThrow(context, "OP_SYSTEM_ALERT_WINDOW", 24);
		}

		return true;
	}

	/**
	 * 获取悬浮窗权限设置页面的Intent
	 */
	public static Intent getOverlaySettingsIntent(Context context) {
		if (AndroidVersion.isAndroid6()) {
			// On MIUI with optimization and a newer version, the MIUI permission page goes to
			// IntentUtils.chain ahead of app details, bypassing the standard action.
			if (AndroidVersion.isNewerVersion() && RomUtils.isMiui() && RomUtils.isMiuiOptimization()) {
				return IntentUtils.chain(PermissionIntents.getMiuiPermissionPageIntent(context),PermissionIntents.getAppDetailsIntent(context));
			}

			Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			intent.setData(PermissionUtils.getPackageNameUri(context));
			// The standard overlay screen for this package is returned only if an activity
			// resolves it; otherwise app details are used.
			if (PermissionUtils.hasActivity(context, intent)) {
				return intent;
			}
			return PermissionIntents.getAppDetailsIntent(context);
		}

		if (RomUtils.isEmui()) {
			return IntentUtils.chain(PermissionIntents.getEmuiOverlayIntent(context),PermissionIntents.getAppDetailsIntent(context));
		}

		if (RomUtils.isMiui()) {
			// Without MIUI optimization, null is passed in place of the vendor intent.
			return IntentUtils.chain(RomUtils.isMiuiOptimization() ? PermissionIntents.getMiuiOverlayIntent(context) : null, PermissionIntents.getAppDetailsIntent(context));
		}

		if (RomUtils.isColorOs()) {
			return IntentUtils.chain(PermissionIntents.getColorOsOverlayIntent(context),PermissionIntents.getAppDetailsIntent(context));
		}

		if (RomUtils.isOriginOs()) {
			return IntentUtils.chain(PermissionIntents.getOriginOsOverlayIntent(context),PermissionIntents.getAppDetailsIntent(context));
		}

		if (RomUtils.isOneUi()) {
			return IntentUtils.chain(PermissionIntents.getOneUiOverlayIntent(context),PermissionIntents.getAppDetailsIntent(context));
		}

		return PermissionIntents.getAppDetailsIntent(context);
	}

}
