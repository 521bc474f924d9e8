/*
 * Checks that an exclusive end index does not go past a size, and throws otherwise.
 */
package unnamed

object RangeChecks {
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        // A toIndex equal to size passes, for example 5 with size 5.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
