package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.logging.Logger

internal val logger: Logger = Logger.getLogger("okio.Okio")

/**
 * JvmOverloads gives Java callers a no-argument sink() that truncates the file; append = true
 * keeps existing content.
 */
@JvmOverloads
@Throws(FileNotFoundException::class)
fun File.sink(append: Boolean = false): Sink = FileOutputStream(this, append).sink()

fun OutputStream.sink(): Sink = OutputStreamSink(this, Timeout())

@Throws(IOException::class)
fun Socket.sink(): Sink {
    // The stream sink is wrapped by the socket's async timeout, so writes pass through that
    // timeout.
    val timeout = SocketAsyncTimeout(this)
    val sink = OutputStreamSink(getOutputStream(), timeout)
    return timeout.sink(sink)
}

/**
 * Returns a source that reads from `file` using [FileInputStream].
 */
@Throws(FileNotFoundException::class)
fun File.source(): Source = InputStreamSource(FileInputStream(this), Timeout.NONE)

/**
 * Each stream source gets a new Timeout, while File.source uses Timeout.NONE.
 */
fun InputStream.source(): Source = InputStreamSource(this, Timeout())

@Throws(IOException::class)
fun Socket.source(): Source {
    val timeout = SocketAsyncTimeout(this)
    val source = InputStreamSource(getInputStream(), timeout)
    return timeout.source(source)
}

/**
 * Returns `true` if this is an `AssertionError` that has a cause and whose message
 * reports a failed getsockname call.
 */
fun AssertionError.isGetsocknameFailure(): Boolean {
    // Read into a local so the null check smart-casts; message is an open property and could
    // change between reads.
    val message = message
    return if (cause != null && message != null) message.contains("getsockname failed") else false
}
