package unnamed

/**
 * Looks up `pos + 1` in the directory and returns its index, or the insertion point if it is
 * not there.
 */
fun SegmentedBytes.segmentIndexAt(pos: Int): Int {
    // Only the first segments.size entries of directory are searched; entries beyond that are
    // ignored.
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    // A miss returns -(insertion point) - 1, so its bitwise inverse is the insertion point: for
    // [3, 7, 10] and 5, -2.inv() is 1.
    return if (i >= 0) i else i.inv()
}


/**
 * Searches the range [fromIndex, toIndex) of this sorted array for the specified value using the
 * binary search algorithm. If the range is not sorted, the results are undefined.
 * @return index of the search key, if it is contained in the range;
 *         otherwise, `-(insertion point) - 1`. The insertion point is the index of the first
 *         element greater than the key, or `toIndex` if all elements in the range are less than
 *         the key. The return value is >= 0 if and only if the key is found.
 */
fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1
    while (low <= high) {
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = this[mid]
        if (midVal < value) low = mid + 1 else if (midVal > value) high = mid - 1 else return mid // key found
    }
    return -(low + 1) // key not found
}
