package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Wraps a byte array, providing methods to read it bit by bit.
 */
public final class BitReader {

    /**
     * bytePos and bitOffset together give the read position; bitOffset stays within 0–7 and counts
     * from the least significant bit of the byte.
     */
    public int bytePos;
    public int bitOffset;

    public final byte[] data;
    public final int length;

    public BitReader(byte[] storage) {
        data = storage;
        length = storage.length;
    }

    /**
     * 跳过指定的位数，更新字节位置和位偏移量，并确保新的位置在有效范围内。
     *
     * @param n 要跳过的位数
     */
    public void skipBits(int n) {
        // 将要跳过的位数转换为字节数
        int numBytes = n / 8;
        // 更新字节位置
        bytePos += numBytes;
        // 更新位偏移量
        bitOffset += n - numBytes * 8;
        // 如果位偏移量大于 7，则需要调整字节位置和位偏移量
        if (bitOffset > 7) {
            // Carry: at bitOffset 6, skipping 5 bits gives offset 11, so bytePos advances by one
            // and bitOffset becomes 3.
            bytePos++;
            bitOffset -= 8;
        }
        // 检查字节位置和位偏移量是否在有效范围内
        checkBounds();
    }

    /**
     * 获取当前位的位置。
     *
     * @return 当前位的位置
     */
    public int getBitPosition() {
        return bytePos * 8 + bitOffset;
    }

    /**
     * The position may equal the array end only when no bits of a further byte have been consumed.
     */
    public final void checkBounds() {
        Assertions.checkState(
                bytePos >= 0
                        && (bytePos < length || (bytePos == length && bitOffset == 0)));
    }

    /**
     * 读取一个位的值。
     *
     * @return 当前位的值，如果为 1 则返回 true，否则返回 false
     */
    public boolean readBit() {
        // 检查当前字节的指定位是否为 1，并跳过一个位
        boolean returnValue = (((data[bytePos] & 0xFF) >> bitOffset) & 0x1) == 1;
        skipBits(1);
        return returnValue;
    }

    /**
     * 读取指定数量的位。
     *
     * @param numBits 要读取的位数
     * @return 读取到的位数据
     */
    public int readBits(int numBits) {
        // 当前字节位置
        int tempByteOffset = bytePos;

        // 确定要读取的位数和当前字节中剩余的位数
        int bitsLeft = Math.min(numBits, 8 - bitOffset);
        // 从当前字节中读取第一部分位
        int returnValue = ((data[tempByteOffset++] & 0xFF) >> bitOffset) & (0xFF >> (8 - bitsLeft));

        // 处理剩余的位
        while (bitsLeft < numBits) {
            // 读取下一个字节的位，并将其加到 returnValue 中
            returnValue |= (data[tempByteOffset] & 0xFF) << bitsLeft;
            // Each further byte fills the bits above those read so far; bits past numBits are
            // masked off on return, so numBits is at most 32.
            bitsLeft += 8;
            tempByteOffset++;
        }

        // 跳过读取的位
        skipBits(numBits);
        // 返回读取的位数据，确保只保留指定数量的位
        return returnValue & (0xffffffff >>> (32 - numBits));
    }


}
