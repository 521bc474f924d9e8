/*
 * A Thrift transport over a growable in-memory byte buffer. Writes append to the buffer and reads
 * consume it from readPosition, so a protocol wrapped around it can read back earlier bytes in the
 * order they were written.
 */
package unnamed;

import org.apache.thrift.TByteArrayOutputStream;
import org.apache.thrift.TConfiguration;
import org.apache.thrift.transport.TTransport;

public class ByteArrayStream extends TTransport {
   public TByteArrayOutputStream buffer;
   public int readPosition;

   public ByteArrayStream(int size) {
      this.buffer = new TByteArrayOutputStream(size);
   }

   public int getSize() {
      return this.buffer.size();
   }

   @Override
   public void write(byte[] value, int offset, int length) {
      this.buffer.write(value, offset, length);
   }

   @Override
   public int read(byte[] b, int off, int len) {
      byte[] redBuffer = this.buffer.get();
      int num = len;
      // Clamps the read to what is left. For example, with 10 bytes buffered, readPosition 8 and
      // len 5, num becomes 2; at the end num is 0 and nothing is copied.
      if(len > this.buffer.len() - this.readPosition) {
         num = this.buffer.len() - this.readPosition;
      }

      if(num > 0) {
         System.arraycopy(redBuffer, this.readPosition, b, off, num);
         this.readPosition += num;
      }

      return num;
   }

   // The members below are what libthrift 0.15's TTransport adds to the old base this copy follows:
   // the buffer is always open and has no message size limit.
   @Override
   public boolean isOpen() {
      return true;
   }

   @Override
   public void open() {
   }

   @Override
   public void close() {
   }

   @Override
   public TConfiguration getConfiguration() {
      return TConfiguration.DEFAULT;
   }

   @Override
   public void updateKnownMessageSize(long size) {
   }

   @Override
   public void checkReadBytesAvailable(long numBytes) {
   }
}
