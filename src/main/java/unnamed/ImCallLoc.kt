/*
 * Holds one disconnected call: sender, session, reason, extra data and start time; remark is
 * outside the constructor, so data-class equality ignores it.
 */
package unnamed

import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallSession

data class ImCallLoc(
    val senderId: String,
    val callSession: RongCallSession,
    val reason: RongCallCommon.CallDisconnectedReason,
    val extra: String,
    val startTime: Long
) {

    var remark = ""

    // 不保存传入的值
    fun updateState(state: Int) {
    }
}
