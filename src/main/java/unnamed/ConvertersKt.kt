/*
 * Adds two extension functions that wrap their receiver in a new ie3 or he3 object.
 */
package unnamed

fun oe3.toFlowable(): td3 = ie3(this)

fun me3.toSingle(): sd3 = he3(this)
