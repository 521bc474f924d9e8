/*
 * Reads FLV files. sniff checks the signature, and read walks a state machine: file header, skip
 * bytes, tag header, tag data, then back to skipping the trailing tag-size field. Audio and video
 * tags go to their tag readers. Script-data tags go to the AMF parser until it reports a duration,
 * and that duration is sent once in an unseekable seek map. Tag timestamps are rebased by an
 * offset fixed at the first keyframe, and each read call returns after one consumed tag or at end
 * of input.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class FlvExtractor implements StreamExtractor {

  private static final int STATE_READING_FLV_HEADER = 1;
  private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
  private static final int STATE_READING_TAG_HEADER = 3;
  private static final int STATE_READING_TAG_DATA = 4;

  private static final int FLV_HEADER_SIZE = 9;
  private static final int FLV_TAG_HEADER_SIZE = 11;
  private static final int PREVIOUS_TAG_SIZE_LENGTH = 4;

  private static final int FLV_TAG = 0x464c56;
  private static final int TAG_TYPE_AUDIO = 8;
  private static final int TAG_TYPE_VIDEO = 9;
  private static final int TAG_TYPE_SCRIPT_DATA = 18;

  static {
    ExtractorSupplier factory = () -> new StreamExtractor[] {new FlvExtractor()};
  }

  public final ParsableByteArray headerScratch;
  public final ParsableByteArray fileHeaderScratch;
  public final ParsableByteArray tagHeaderScratch;
  public final ParsableByteArray tagDataBuffer;
  public final AmfParser scriptTagReader;

  public SessionCallback output;

  public int state;

  public int tagType;
  public int tagDataSize;
  public long timestampUs;
  public boolean firstTagSeen;
  public long timestampOffsetUs;

  public int previousTagSize;

  public boolean seekMapSent;

  public AudioTagReader audioReader;
  public AvcVideoTagReader videoReader;

  public FlvExtractor() {
    headerScratch = new ParsableByteArray(4);
    fileHeaderScratch = new ParsableByteArray(FLV_HEADER_SIZE);
    tagHeaderScratch = new ParsableByteArray(FLV_TAG_HEADER_SIZE);
    tagDataBuffer = new ParsableByteArray();
    scriptTagReader = new AmfParser();
    state = STATE_READING_FLV_HEADER;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    input.peekFully(headerScratch.getData(), 0, 3);
    headerScratch.setPosition(0);
    if (headerScratch.readUnsignedInt24() != FLV_TAG) {
      return false;
    }

    input.peekFully(headerScratch.getData(), 0, 2);
    headerScratch.setPosition(0);
    if ((headerScratch.readUnsignedShort() & 0xFA) != 0) {
      return false;
    }

    input.peekFully(headerScratch.getData(), 0, 4);
    headerScratch.setPosition(0);
    int dataOffset = headerScratch.readInt();

    input.resetPeekPosition();
    // Goes back to the start and moves ahead by the data offset. The four bytes found there must
    // read as zero for the file to be accepted.
    input.advancePeekPosition(dataOffset);
    input.peekFully(headerScratch.getData(), 0, 4);
    headerScratch.setPosition(0);
    return headerScratch.readInt() == 0;
  }

  @Override
  public void init(SessionCallback output) {
    this.output = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    state = STATE_READING_FLV_HEADER;
    firstTagSeen = false;
    previousTagSize = 0;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public int read(ExtractorInput input, LongHolder seekPosition)
      throws IOException, InterruptedException {
    while (true) {
      switch (state) {
        case STATE_READING_FLV_HEADER:
          if (!readFileHeader(input)) {
            return -1;
          }
          break;
        case STATE_SKIPPING_TO_TAG_HEADER:
          skipTag(input);
          break;
        case STATE_READING_TAG_HEADER:
          if (!readTagHeader(input)) {
            return -1;
          }
          break;
        case STATE_READING_TAG_DATA:
          if (readTagPayload(input)) {
            return 0;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  /**
   * Reads the FLV file header and creates the tag readers it announces.
   *
   * @param input Input stream to read from.
   * @return True if the header was read successfully. False otherwise.
   * @throws IOException Thrown if there is an error reading from the stream.
   * @throws InterruptedException Thrown if the thread is interrupted.
   */
  public final boolean readFileHeader(ExtractorInput input) throws IOException, InterruptedException {
    boolean success = input.readFully(fileHeaderScratch.getData(), 0, FLV_HEADER_SIZE, true);
    if (!success) {
      return false;
    } else {
      fileHeaderScratch.setPosition(0);
      fileHeaderScratch.skipBytes(4);

      int flags = fileHeaderScratch.readUnsignedByte();
      boolean hasAudio = (flags & 0x04) != 0;
      boolean hasVideo = (flags & 0x01) != 0;

      if (hasAudio && audioReader == null) {
        // Readers are made only if still null, so returning to the header state after a seek keeps
        // the existing ones.
        audioReader = new AudioTagReader(output.obtainSession(TAG_TYPE_AUDIO, 1));
      }
      if (hasVideo && videoReader == null) {
        videoReader = new AvcVideoTagReader(output.obtainSession(TAG_TYPE_VIDEO, 2));
      }
      output.release();
      // Bytes left before the first tag header: header bytes beyond the 9 read, plus the 4-byte
      // previous-tag-size field. With a data offset of 9, this is 9 - 9 + 4 = 4.
      previousTagSize = fileHeaderScratch.readInt() - FLV_HEADER_SIZE + PREVIOUS_TAG_SIZE_LENGTH;
      state = STATE_SKIPPING_TO_TAG_HEADER;
      return true;
    }
  }

  /**
   * Skips to the start of the tag header.
   *
   * @param input Input stream to read from.
   * @throws IOException Thrown if there is an error reading from the stream.
   * @throws InterruptedException Thrown if the thread is interrupted.
   */
  public final void skipTag(ExtractorInput input) throws IOException, InterruptedException {
    input.skipFully(previousTagSize);
    previousTagSize = 0;
    state = STATE_READING_TAG_HEADER;
  }

  /**
   * Reads tag header data from the input.
   *
   * @param input Input stream to read from.
   * @return True if the data was read successfully. False otherwise.
   * @throws IOException Thrown if there is an error reading from the stream.
   * @throws InterruptedException Thrown if the thread is interrupted.
   */
  public final boolean readTagHeader(ExtractorInput input) throws IOException, InterruptedException {
    if (!input.readFully(tagHeaderScratch.getData(), 0, FLV_TAG_HEADER_SIZE, true)) {
      return false;
    } else {
      tagHeaderScratch.setPosition(0);
      tagType = tagHeaderScratch.readUnsignedByte();
      tagDataSize = tagHeaderScratch.readUnsignedInt24();
      timestampUs = tagHeaderScratch.readUnsignedInt24();
      // The 24-bit timestamp takes the next byte as its top 8 bits and is scaled by 1000 into
      // microseconds. For example, a low part of 256 and a top byte of 0 give 256000.
      timestampUs = ((tagHeaderScratch.readUnsignedByte() << 24) | timestampUs) * 1000L;
      // Skip the stream ID.
      tagHeaderScratch.skipBytes(3);
      state = STATE_READING_TAG_DATA;
      return true;
    }
  }

  public final boolean readTagPayload(ExtractorInput input) throws IOException, InterruptedException {
    // This local holds the rebased time given to readers, while the field this.timestampUs still
    // holds the raw tag timestamp.
    long timestampUs = getCurrentTimestampUs();
    boolean isKeyframe = false;
    boolean wasConsumed = false;
    if (tagType == TAG_TYPE_AUDIO && audioReader != null) {
      maybeOutputSeekMap();
      isKeyframe = audioReader.accept(readTagData(input), timestampUs);
      wasConsumed = true;
    } else if (tagType == TAG_TYPE_VIDEO && videoReader != null) {
      maybeOutputSeekMap();
      isKeyframe = videoReader.accept(readTagData(input), timestampUs);
      wasConsumed = true;
    } else if (tagType == TAG_TYPE_SCRIPT_DATA && !seekMapSent) {
      isKeyframe = scriptTagReader.accept(readTagData(input), timestampUs);
      long durationUs = scriptTagReader.getDuration();
      // Once the script parser gives a duration other than this constant, that duration is sent
      // and seekMapSent stops any later script tag from being parsed.
      if (durationUs != -9223372036854775807L) {
        output.setListener(new SeekMap.Unseekable(durationUs));
        seekMapSent = true;
      }
      wasConsumed = true;
    } else {
      input.skipFully(tagDataSize);
    }
    // Set only at the first keyframe. When no duration is known, the offset is minus that raw
    // timestamp, so later times count from that frame.
    if (!firstTagSeen && isKeyframe) {
      firstTagSeen = true;
      timestampOffsetUs = scriptTagReader.getDuration() == -9223372036854775807L
          ? -this.timestampUs : 0;
    }
    // Every tag is followed by a 4-byte previous-tag-size field, which the skip state passes over
    // before the next header.
    previousTagSize = 4;
    state = STATE_SKIPPING_TO_TAG_HEADER;
    return wasConsumed;
  }

  /**
   * Sets the seek map on the FLV Extractor.
   */
  public final void maybeOutputSeekMap() {
    // Makes sure an unseekable seek map goes out before the first audio or video sample, if script
    // data has not already sent one.
    if (!seekMapSent) {
      // The FLV extractor will not support seeking.
      output.setListener(new SeekMap.Unseekable(-9223372036854775807L));
      seekMapSent = true;
    }
  }

  public final ParsableByteArray readTagData(ExtractorInput input) throws IOException,
      InterruptedException {
    if (tagDataSize > tagDataBuffer.capacity()) {
      // Grows to at least double the old size, so a buffer of 500 bytes faced with a 600-byte tag
      // becomes 1000. A fresh buffer starts at exactly the tag size.
      tagDataBuffer.reset(new byte[Math.max(tagDataBuffer.capacity() * 2, tagDataSize)], 0);
    } else {
      tagDataBuffer.setPosition(0);
    }
    // The limit stops a reader from seeing stale bytes left from an earlier, larger tag.
    tagDataBuffer.setLimit(tagDataSize);
    input.readFully(tagDataBuffer.getData(), 0, tagDataSize);
    return tagDataBuffer;
  }

  public final long getCurrentTimestampUs() {
    // Before the first keyframe, this returns 0 if no duration is known and otherwise the raw
    // timestamp. After it, it returns the raw timestamp plus the offset.
    return firstTagSeen
        ? (timestampOffsetUs + timestampUs)
        : (scriptTagReader.getDuration() == -9223372036854775807L ? 0 : timestampUs);
  }

}
