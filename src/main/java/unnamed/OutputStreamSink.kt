package unnamed

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that writes to [out], checking [timeout] before each write; writeTo checks byteCount. */
internal class OutputStreamSink(private val out: OutputStream, private val timeout: Timeout) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        timeout.throwIfReached()
        source.writeTo(out, byteCount)
    }

    override fun flush() = out.flush()
    override fun close() = out.close()
    override fun timeout() = timeout
    override fun toString() = "sink($out)"
}
