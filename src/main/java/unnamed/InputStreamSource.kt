package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.Timeout

/** A source that reads from [input], at most one 8 KiB segment per call. */
internal open class InputStreamSource(private val input: InputStream, private val timeout: Timeout) : Source {
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        try {
            timeout.throwIfReached()
            val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
            val read = input.read(bytes)
            if (read == -1) return -1
            sink.write(bytes, 0, read)
            return read.toLong()
        } catch (e: AssertionError) {
            // Android's getsockname failure is an I/O error, not a bug.
            if (e.isGetsocknameFailure()) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()
    override fun timeout() = timeout
    override fun toString() = "source($input)"
}
