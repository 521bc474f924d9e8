package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Utility methods for reading FLAC frames and metadata blocks. */
public final class FlacMetadataReader {

  // STREAM marker (fLaC).
  private static final int STREAM_MARKER = 0x664C6143;

  /**
   * Reads a seek table metadata block of the given length from the input.
   *
   * @param input The input to read from.
   * @param length The length of the block, including its header.
   * @return The parsed seek table.
   */
  public static FlacStreamMetadata.SeekTable readSeekTableBlock(ExtractorInput input, int length) throws IOException, InterruptedException {
    // length includes the 4-byte block header, which parseSeekTable reads itself.
    ParsableByteArray data = new ParsableByteArray(length);
    input.readFully(data.getData(), 0, length);
    return parseSeekTable(data);
  }

  /**
   * Peeks the first audio frame header from the extractor input and returns the first 16 bits of
   * the frame.
   *
   * @param input The input to read from.
   * @return First 16 bits of the frame.
   * @throws IOException If the 16 bits don't read a valid frame sync code.
   */
  public static int readFrameStart(ExtractorInput input) throws IOException, InterruptedException {
    input.resetPeekPosition();
    ParsableByteArray scratch = new ParsableByteArray(2);
    input.peekFully(scratch.getData(), 0, 2);
    int rawFrameStartCode = scratch.readUnsignedShort();
    // The sync code is the top 14 bits. The two lowest bits of the 16 are not part of it.
    int frameStartCode = rawFrameStartCode >> 2; // Drop the lowest two bits.
    if (frameStartCode != STREAM_SYNC_CODE) {
      input.resetPeekPosition();
      throw new ParserException("First frame does not start with sync code.");
    }
    // The peek position is reset on both paths, so the caller's input is left as it was; the raw
    // 16 bits are returned.
    input.resetPeekPosition();
    return rawFrameStartCode;
  }

  /** Reads the next 38 bytes from the input as a stream info block. */
  public static FlacStreamMetadata readStreamInfo(ExtractorInput input) throws IOException, InterruptedException {
    // 38 bytes = 4-byte block header + 34-byte stream info body.
    byte[] streamInfoBlock = new byte[38];
    input.readFully(streamInfoBlock, 0, 38);
    // 跳过元数据block头.
    return new FlacStreamMetadata(streamInfoBlock, 4);
  }

  /** Reads a picture metadata block of the given length from the input. */
  public static PictureFrame readPictureBlock(ExtractorInput input, int length) throws IOException, InterruptedException {
    ParsableByteArray data = new ParsableByteArray(length);
    input.readFully(data.getData(), 0, length);
    data.skipBytes(4); // 跳过元数据block头.
    int pictureType = data.readInt();
    int mimeTypeLength = data.readInt();
    String mimeType = data.readString(mimeTypeLength, Charset.forName("US-ASCII"));
    int descriptionLength = data.readInt();
    String description = data.readString(descriptionLength);
    int width = data.readInt();
    int height = data.readInt();
    int colorDepth = data.readInt();
    int colorCount = data.readInt();
    int pictureDataLength = data.readInt();
    // Rejects negative lengths and lengths larger than the bytes left in the block before
    // allocating.
    if (pictureDataLength < 0 || pictureDataLength > length - data.getPosition()) {
      throw new ParserException("Invalid picture data length: " + pictureDataLength);
    }
    byte[] pictureData = new byte[pictureDataLength];
    data.readBytes(pictureData, 0, pictureDataLength);
    return new PictureFrame(
        pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  /**
   * Skips the necessary number of bytes to read a seek table with the given {@code data} and
   * returns the parsed data.
   *
   * @param data The {@link ParsableByteArray} to read the seek table from.
   * @return The parsed seek points.
   */
  public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray data) {
    data.skipBytes(1); // 跳过最后的block flag.
    // The 24-bit length excludes the header. Each seek point takes 18 bytes (8 sample number, 8
    // offset, 2 sample count), so length 54 gives 3 points.
    int length = data.readUnsignedInt24();
    long seekTableEndPosition = data.getPosition() + length;
    int seekPointCount = length / 18;
    long[] pointSampleNumbers = new long[seekPointCount];
    long[] pointOffsets = new long[seekPointCount];
    for (int i = 0; i < seekPointCount; i++) {
      long sampleNumber = data.readLong();
      // A sample number of -1 ends the usable points. The arrays are cut to the points read so
      // far.
      if (sampleNumber == -1L) {
        pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
        pointOffsets = Arrays.copyOf(pointOffsets, i);
        break;
      }
      pointSampleNumbers[i] = sampleNumber;
      pointOffsets[i] = data.readLong();
      data.skipBytes(2); // 跳过目标sample的数量.
    }
    // Skips the remaining bytes up to the end of the block, covering points left unread and any
    // bytes past the last whole point.
    data.skipBytes((int) (seekTableEndPosition - data.getPosition()));
    return new FlacStreamMetadata.SeekTable(pointSampleNumbers, pointOffsets);
  }

  /**
   * Reads the next four bytes from the input and throws if they are not the FLAC stream marker
   * 'fLaC' ({@code 0x664C6143}).
   *
   * @param input The input to read the stream marker from.
   * @throws IOException If the input values don't match the stream marker.
   * @throws InterruptedException If interrupted while reading data from the input.
   */
  public static void readStreamMarker(ExtractorInput input) throws IOException, InterruptedException {
    ParsableByteArray scratch = new ParsableByteArray(4);
    input.readFully(scratch.getData(), 0, 4);
    if (scratch.readUnsignedInt() != STREAM_MARKER) {
      throw new ParserException("Failed to read FLAC stream marker.");
    }
  }

  /**
   * Peeks the next four bytes from the input and returns whether they are the FLAC stream marker.
   *
   * @param input The input to peek from.
   * @throws IOException If the bytes could not be peeked.
   * @throws InterruptedException If interrupted while reading data from the input.
   */
  public static boolean isStreamMarkerPresent(ExtractorInput input) throws IOException, InterruptedException {
    ParsableByteArray scratch = new ParsableByteArray(4);
    input.peekFully(scratch.getData(), 0, 4);
    return scratch.readUnsignedInt() == STREAM_MARKER;
  }

  /** Reads a vorbis comment metadata block of the given length and returns its comments. */
  public static List<String> readVorbisComments(ExtractorInput input, int length) throws IOException, InterruptedException {
    ParsableByteArray data = new ParsableByteArray(length);
    input.readFully(data.getData(), 0, length);
    data.skipBytes(4); // 跳过vorbis元数据block头.
    return Arrays.asList(VorbisSetup.readCommentHeader(data, false, false).comments);
  }

  /**
   * Reads ID3 metadata from the input.
   *
   * @return The parsed {@link Metadata}, or null if there is none or it has no entries.
   */
  public static Metadata readId3Metadata(ExtractorInput input, boolean parseData) throws IOException, InterruptedException {
    // With parseData, a null predicate is passed; otherwise ID3_FRAME_PREDICATE is.
    Id3Decoder.FramePredicate framePredicate = parseData ? null : Id3Decoder.NO_FRAMES_PREDICATE;
    Metadata metadata = new Id3Peeker().peekId3Data(input, framePredicate);
    // An ID3 block with no entries is reported the same as no ID3 block.
    if (metadata == null || metadata.length() == 0) {
      return null;
    }
    return metadata;
  }

  /**
   * 读取input中的ID3元数据, 并跳过其所占的字节.
   */
  public static Metadata peekId3Metadata(ExtractorInput input, boolean parseData) throws IOException, InterruptedException {
    input.resetPeekPosition();
    long startPosition = input.getPeekPosition();
    Metadata metadata = readId3Metadata(input, parseData);
    // The read position is advanced by exactly as far as the peek position moved from its reset
    // point, so it lands after the ID3 data.
    input.skipFully((int) (input.getPeekPosition() - startPosition));
    return metadata;
  }

  /** Holds the {@link SeekMap2} being built while reading metadata blocks. */
  public static final class SeekMapHolder {
    public FlacStreamMetadata seekMap;

    public SeekMapHolder(FlacStreamMetadata seekMap) {
      this.seekMap = seekMap;
    }
  }

  public static
  boolean readMetadataBlock(ExtractorInput input, SeekMapHolder seekMapHolder) throws IOException, InterruptedException {
    // The header is only peeked, so each block reader below reads again from the block start,
    // including the 4 header bytes.
    input.resetPeekPosition();
    ParsableBitArray scratch = new ParsableBitArray(new byte[4]);
    input.peekFully(scratch.data, 0, 4);
    // Header layout: 1 bit last-block flag, 7 bits type, 24 bits body length. length adds the 4
    // header bytes.
    boolean isLastBlock = scratch.readBit();
    int type = scratch.readBits(7);
    int length = 4 + scratch.readBits(24);

    if (type == 0) { // STREAM_INFO.
      seekMapHolder.seekMap = readStreamInfo(input);
    } else {
      FlacStreamMetadata oldSeekMap = seekMapHolder.seekMap;
      // Every block other than stream info needs a stream info block read first.
      if (oldSeekMap == null) {
        throw new IllegalArgumentException();
      }
      if (type == 3) { // SEEK_TABLE.
        FlacStreamMetadata.SeekTable seekTable = readSeekTableBlock(input, length);
        seekMapHolder.seekMap = oldSeekMap.copyWithSeekTable(seekTable);
      } else if (type == 4) { // VORBIS_COMMENT.
        List<String> vorbisComments = readVorbisComments(input, length);
        seekMapHolder.seekMap = oldSeekMap.copyWithVorbisComments(vorbisComments);
      } else if (type == 6) { // PICTURE.
        PictureFrame frame = readPictureBlock(input, length);
        seekMapHolder.seekMap = oldSeekMap.copyWithPictureFrames(Collections.singletonList(frame));
      } else {
        // Unknown block types are skipped whole, header included.
        input.skipFully(length);
      }
    }

    return isLastBlock;
  }

  private static final int STREAM_SYNC_CODE = 0b11111111111110;
}
