package unnamed

import java.lang.reflect.Method

/**
 * Reaches Android's dalvik.system.CloseGuard through reflection, so a connection that is never
 * closed is reported by StrictMode. Where that class is missing every call does nothing.
 */
internal class CloseGuard(
    private val getMethod: Method?,
    private val openMethod: Method?,
    private val warnIfOpenMethod: Method?
) {
    /** Returns an opened close guard for [closer], or null when none is available. */
    fun createAndOpen(closer: String): Any? {
        if (getMethod != null) {
            try {
                val closeGuardInstance = getMethod.invoke(null)
                openMethod!!.invoke(closeGuardInstance, closer)
                return closeGuardInstance
            } catch (_: Exception) {
            }
        }
        return null
    }

    /** Returns true when the close guard reported the leak itself. */
    fun warnIfOpen(closeGuardInstance: Any?): Boolean {
        if (closeGuardInstance == null) return false
        return try {
            warnIfOpenMethod!!.invoke(closeGuardInstance)
            true
        } catch (_: Exception) {
            false
        }
    }

    companion object {
        fun get(): CloseGuard {
            return try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                CloseGuard(
                    closeGuardClass.getMethod("get"),
                    closeGuardClass.getMethod("open", String::class.java),
                    closeGuardClass.getMethod("warnIfOpen")
                )
            } catch (_: Exception) {
                CloseGuard(null, null, null)
            }
        }
    }
}
