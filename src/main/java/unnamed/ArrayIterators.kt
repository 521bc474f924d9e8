/*
 * Exposes a static helper, callable from Java, that wraps an array in an iterator.
 */
package unnamed

object ArrayIterators {
    @JvmStatic
    fun <T> iteratorOf(array: Array<T>): Iterator<T> = kotlin.jvm.internal.iterator(array)
}
