package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Thin wrapper around an {@link ExtractorInput} for reading and parsing EBML elements.
 */
public final class EbmlReader {

  public final ParsableByteArray scratch = new ParsableByteArray(8);

  public int position;

  public boolean readHeader(ExtractorInput input) throws IOException, InterruptedException {
    // Search at most 1024 bytes (or the whole input, if shorter) for the header.
    long start = input.getLength();
    // An unknown length (-1) or a longer input caps the search at 1024 bytes.
    long maxLengthSigned = start != -1 && start <= 1024 ? start : 1024;
    int maxLength = (int) maxLengthSigned;
    input.peekFully(scratch.getData(), 0, 4);
    long value = scratch.readUnsignedInt();
    position = 4;
    // value slides one byte at a time and always holds the last four bytes peeked.
    while (value != 0x1A45DFA3) { // EBML header ID.
      if (++position == maxLength) {
        return false;
      }
      input.peekFully(scratch.getData(), 0, 1);
      value = ((value << 8) & 0xFFFFFF00) | (scratch.getData()[0] & 0xFF);
    }
    long headerSize = readVarint(input); // Size of the remaining header.
    long headerStart = position;
    // Also rejects a header that ends exactly at the end of the input.
    if (headerSize == Long.MIN_VALUE || (start != -1 && headerStart + headerSize >= start)) {
      // No valid size, or the header would run past the end of the input.
      return false;
    }
    while (position < headerStart + headerSize) {
      // Read elementId of next element.
      if (readVarint(input) == Long.MIN_VALUE) {
        return false;
      }
      // Read the size of the element.
      long elementSize = readVarint(input);
      // The size must fit an int because advancePeekPosition takes an int.
      if (elementSize < 0 || elementSize > Integer.MAX_VALUE) {
        return false;
      }
      // Skip the element's payload.
      if (elementSize != 0) {
        input.advancePeekPosition((int) elementSize);
        position += elementSize;
      }
    }
    // True only if the children end exactly at the header end. An overrun fails.
    return position == headerStart + headerSize;
  }

  /**
   * Reads the next variable length integer.
   */
  public final long readVarint(ExtractorInput input) throws IOException, InterruptedException {
    // Read the first byte
    input.peekFully(scratch.getData(), 0, 1);
    // Each leading zero bit adds one extra byte. Example: 0x81 is 1; 0x40 0x02 is 2.
    int value = scratch.getData()[0] & 0xFF;
    // Count the length of the varint, stopping when we see a set bit
    int mask = 0x80;
    // An all-zero first byte gives no length marker, so Long.MIN_VALUE signals invalid.
    if (value == 0) {
      return Long.MIN_VALUE;
    }
    int varintLength = 0;
    while ((value & mask) == 0) {
      mask >>= 1;
      varintLength++;
    }
    // Keep all remaining bits except the terminating set bit
    value &= ~mask;
    // Read the remaining bytes
    input.peekFully(scratch.getData(), 1, varintLength);
    for (int i = 0; i < varintLength; i++) {
      value = (value << 8) + (scratch.getData()[1 + i] & 0xFF);
    }
    position += 1 + varintLength;
    return value;
  }

}
