package unnamed

/**
 * Bytes held as a list of segments. The first segments.size entries of directory are the
 * cumulative byte counts at the end of each segment; the next segments.size entries are each
 * segment's start position in its array.
 */
class SegmentedBytes(val segments: Array<ByteArray>, val directory: IntArray)
