package unnamed

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * A [Source] which forwards calls to another source. Useful for wrapping another source and behaving
 * like the original source.
 */
abstract class DelegatingSource(val delegate: Source) : Source {

  @Throws(IOException::class)
  override fun close() = delegate.close()

  /**
   * Passes the call straight through, so the byte count returned and any IOException come from the
   * delegate.
   */
  @Throws(IOException::class)
  override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

  override fun timeout(): Timeout = delegate.timeout()

  /**
   * Prints the subclass name around the wrapped source, such as "MySource(inner)".
   */
  override fun toString() = "${javaClass.simpleName}($delegate)"
}
