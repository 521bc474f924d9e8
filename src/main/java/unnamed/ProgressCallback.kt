/*
 * Listener told when work begins, how it progresses, and when it ends.
 */
package unnamed

interface ProgressCallback {
  fun onBegin()
  fun onProgress(what: Int, percent: Double)
  fun onEnd()
}
