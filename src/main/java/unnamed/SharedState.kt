/*
 * Top-level mutable count and enabled, seen from Java as SharedState.
 */
@file:JvmName("SharedState")

package unnamed

var count: Int = 0
var enabled: Boolean = false
