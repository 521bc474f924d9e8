/*
 * Holds one shared Timer; cancelTimer stops it and clears the reference.
 */
package unnamed

import java.util.Timer

object TimerHolder {
    var timer: Timer? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
