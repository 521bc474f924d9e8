/*
 * Logging contract with tagged debug, info, warn and error levels; error optionally carries a
 * Throwable.
 */
package unnamed

interface LogSink {
    fun debug(tag: String, msg: String)

    fun info(tag: String, msg: String)

    fun warn(tag: String, msg: String)

    fun error(tag: String, msg: String)

    fun error(tag: String, msg: String, t: Throwable)
}
