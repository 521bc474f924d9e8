/*
 * Holds process-wide mutable settings: a flag that starts off and a log sink that can be replaced.
 */
package unnamed

object FeatureFlags {
    var enabled: Boolean = false
    var impl: LogSink? = DefaultLogSink()
}
