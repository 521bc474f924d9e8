/*
 * Wraps an okio Timeout and sends every timeout and deadline query or change shown here straight
 * to a replaceable delegate. The object handed out stays the same while the timeout behind it can
 * be swapped.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class ForwardingTimeout(delegate: Timeout) : Timeout() {

    var delegate: Timeout = delegate
        private set

    /**
     * Returns this so the swap can be chained, and later calls go to the new delegate.
     */
    fun setDelegate(delegate: Timeout): ForwardingTimeout {
        this.delegate = delegate
        return this
    }

    @Throws(IOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }

    override fun timeoutNanos() = delegate.timeoutNanos()
    /**
     * Whatever the delegate returns is returned unchanged, so the result is the delegate rather
     * than this wrapper.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = delegate.timeout(timeout, unit)
    override fun clearTimeout(): Timeout = delegate.clearTimeout()

    override fun hasDeadline() = delegate.hasDeadline()
    override fun deadlineNanoTime() = delegate.deadlineNanoTime()
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = delegate.deadlineNanoTime(deadlineNanoTime)
    override fun clearDeadline(): Timeout = delegate.clearDeadline()

}
