package unnamed

/**
 * An audio clip's bounds in milliseconds; either may be missing.
 */
class AudioItem(val start: Int? = null, val end: Int? = null)
