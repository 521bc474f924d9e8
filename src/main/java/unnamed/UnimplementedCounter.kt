/*
 * Both Int properties, count and size, throw NullPointerException when read.
 */
package unnamed

class UnimplementedCounter {
    val count: Int
        get() = throw NullPointerException()
    val size: Int
        get() = throw NullPointerException()
}
