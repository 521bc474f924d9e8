package unnamed

import okhttp3.internal.concurrent.Task

/**
 * A [Task] that invokes [callback] each time it runs.
 */
class CallbackSource(
    name: String,
    daemon: Boolean,
    private val callback: () -> Unit,
) : Task(name, daemon) {
    /**
     * The callback runs on every call, and the result is always -1L whatever the callback does.
     */
    override fun runOnce(): Long {
        callback()
        return -1L
    }
}
