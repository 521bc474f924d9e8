/*
 * Copies an item's start and end, defaulting missing values to 0, with nullable overrides.
 */
package unnamed

internal class AudioTrackInfo(audioItem: AudioItem) {
  val startMs: Int = audioItem.start ?: 0
  val endMs: Int = audioItem.end ?: 0
  var startOverride: Int? = null
  var endOverride: Int? = null

}
