package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Utilities for MPEG transport stream packets.
 */
public final class TsUtil {

  /**
   * Reads the PCR from a transport stream packet carrying the given PID.
   *
   * @return The PCR value, or {@code -9223372036854775807L} if the packet does not carry one.
   */
  public static long readPcrFromPacket(
      ParsableByteArray packet, int startOfPacket, int pcrPid) {
    packet.setPosition(startOfPacket);
    // Needs the 4-byte header plus the adaptation-field length byte.
    if (packet.bytesLeft() < 5) {
      return -9223372036854775807L;
    }
    int tsPacketHeader = packet.readInt();
    // Packets with the transport error indicator set are rejected.
    if ((0x800000 & tsPacketHeader) != 0) {
      return -9223372036854775807L;
    }
    if (((0x1FFF00 & tsPacketHeader) >> 8) != pcrPid) {
      return -9223372036854775807L;
    }
    boolean adaptationFieldExists = (tsPacketHeader & 0x20) != 0;
    if (!adaptationFieldExists) {
      return -9223372036854775807L;
    }
    // The length must cover the flags byte plus 6 PCR bytes, and those bytes must be present.
    if (packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7) {
      // 0x10 is the PCR flag.
      if ((packet.readUnsignedByte() & 0x10) == 0x10) {
        byte[] pcrBytes = new byte[6];
        packet.readBytes(pcrBytes, 0, pcrBytes.length);
        return readPcr(pcrBytes);
      }
    }
    return -9223372036854775807L;
  }

  /**
   * @return The index of the first sync byte in {@code [startOffset, endOffset)}, or
   *     {@code endOffset} if a sync byte was not found.
   */
  public static int findSyncByte(byte[] buffer, int startOffset, int endOffset) {
    for (int i = startOffset; i < endOffset; i++) {
      // 0x47 is the transport stream sync byte.
      if (buffer[i] == 0x47) {
        return i;
      }
    }
    return endOffset;
  }

  public static long readPcr(byte[] data) {
    // Keeps the 33-bit PCR base and drops the extension. Bytes 00 00 00 01 80 give 3.
    return ((data[0] & 0xFFL) << 25)
        | ((data[1] & 0xFFL) << 17)
        | ((data[2] & 0xFFL) << 9)
        | ((data[3] & 0xFFL) << 1)
        | ((data[4] & 0xFFL) >> 7);
  }

}
