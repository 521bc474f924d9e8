/*
 * IOException subtype with no message or cause, so handlers can identify it by type alone.
 */
package unnamed

import java.io.IOException

class StreamClosedException : IOException()
