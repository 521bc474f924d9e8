/*
 * Queries Android system state: whether the app's process is in the foreground, which is also
 * recorded in ForegroundState, and whether the app may draw over other apps.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

object SystemUtils {

    // Returns true when the app's process is running but not in the foreground
    fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses
        // Only the process named after the package decides the result. Any importance other than
        // IMPORTANCE_FOREGROUND stores false in ForegroundState and returns true, and a foreground
        // process stores true and returns false. With no matching process it returns false and
        // leaves the state untouched.
        for (proInfo in runningAppProcesses) {
            val info = proInfo as ActivityManager.RunningAppProcessInfo
            if (info.processName == context.packageName) {
                if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    ForegroundState.getInstance().isInForeground = false
                    return true
                } else {
                    ForegroundState.getInstance().isInForeground = true
                    return false
                }
            }
        }
        return false
    }

    // 判断是否开启显示在其他应用上层权限
    fun canDrawOverlays(context: Context?): Boolean {
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = try {
                // Below API 23 the result stays true. From API 23 on, Settings.canDrawOverlays is
                // called by reflection, and any exception gives true.
                Settings::class.java.getDeclaredMethod(
                    "canDrawOverlays",
                    Context::class.java
                ).invoke(null, context) as Boolean
            } catch (e: java.lang.Exception) {
                Log.getStackTraceString(e)
                true
            }
        }
        return result
    }

    val Any?.isNull get() = this == null
}
