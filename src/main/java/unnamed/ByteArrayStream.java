package unnamed;

public class ByteArrayStream extends ByteStreamBase {
   public GrowableByteBuffer buffer;
   public int readPosition;

   public ByteArrayStream(int size) {
      this.buffer = new GrowableByteBuffer(size);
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
      byte[] redBuffer = this.buffer.getArray();
      int num = len;
      if(len > this.buffer.capacity() - this.readPosition) {
         num = this.buffer.capacity() - this.readPosition;
      }

      if(num > 0) {
         System.arraycopy(redBuffer, this.readPosition, b, off, num);
         this.readPosition += num;
      }

      return num;
   }
}
