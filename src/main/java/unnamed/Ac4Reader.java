/*
 * Splits an AC-4 elementary stream from transport-stream PES payloads into whole frames and writes
 * each frame to one track output as one sample. consume drives a three-state machine: it hunts for
 * the two-byte sync word, gathers a 16-byte header, then copies the rest of the frame. parseHeader
 * reads frame size, channel count, sample rate and sample count from that header. It publishes a
 * new Format only when these change. Sample times start at the time given to packetStarted and
 * grow by one frame duration per frame, and seek drops any partly read frame.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Ac4Reader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  private static final int HEADER_SIZE = 16;

  public final String language;
  public final ParsableBitArray bitArray;
  public final ParsableByteArray frameScratch;

  public int state;
  public int bytesRead;
  /**
   * Kept between consume calls so that a sync word split across two PES payloads is still found.
   */
  public boolean syncByteSeen;
  public boolean hasCrc;
  public Format format;
  public long sampleDurationUs;

  public String trackId;
  public TrackOutput output;

  public long timeUs;
  /**
   * Counts from the sync word, so it includes the 16 header bytes already written to the output.
   */
  public int frameSize;

  public Ac4Reader() {
    this(null);
  }

  public Ac4Reader(String language) {
    bitArray = new ParsableBitArray(new byte[HEADER_SIZE]);
    // Wraps the same array as bitArray, so bytes gathered through frameScratch are parsed by
    // bitArray and then written out from that one buffer.
    frameScratch = new ParsableByteArray(bitArray.data);
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    syncByteSeen = false;
    hasCrc = false;
    this.language = language;
  }

  @Override
  public void seek() {
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    syncByteSeen = false;
    hasCrc = false;
  }

  @Override
  public void createTracks(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    trackId = idGenerator.getFormatId();
    this.output = output.track(idGenerator.getTrackId(), 1);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // Later frames in the same packet take their time from timeUs, which grows by sampleDurationUs
    // after each finished frame.
    timeUs = pesTimeUs;
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void consume(ParsableByteArray data) {
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findSync(data)) {
            state = STATE_READING_HEADER;
            // Put the sync word back at the start of the header.
            frameScratch.getData()[0] = (byte) 0xAC;
            frameScratch.getData()[1] = (byte) (hasCrc ? 0x41 : 0x40);
            // findSync has already taken the sync bytes from the input, so header reading resumes
            // at offset 2 and needs only 14 more bytes to make up the 16.
            bytesRead = 2;
          }
          break;
        case STATE_READING_HEADER:
          if (readBytes(data, frameScratch.getData(), HEADER_SIZE)) {
            parseHeader();
            frameScratch.setPosition(0);
            // The header is written as the start of the sample, and bytesRead stays at 16, so the
            // sample state only counts the body bytes.
            output.sampleData(frameScratch, HEADER_SIZE);
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          // Capped at the end of the frame, so bytes of the next frame stay in data for the next
          // sync search.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          output.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            output.sampleMetadata(timeUs, 1, frameSize, 0, null);
            timeUs += sampleDurationUs;
            state = STATE_FINDING_SYNC;
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Returns true once a byte 0xAC is followed by 0x40 or 0x41 and records whether it was 0x41 in
   * hasCrc. A repeated 0xAC keeps the search armed, so for AC AC 41 the second 0xAC pairs with
   * 0x41. It returns false when the buffer runs out, and the state carries over to the next call.
   */
  public final boolean findSync(ParsableByteArray pesBuffer) {
    while (true) {
      if (pesBuffer.bytesLeft() <= 0) {
        return false;
      }
      int data;
      if (!syncByteSeen) {
        data = pesBuffer.readUnsignedByte();
        syncByteSeen = (data == 0xAC);
        continue;
      }
      data = pesBuffer.readUnsignedByte();
      syncByteSeen = (data == 0xAC);
      if (data == 0x40 || data == 0x41) {
        hasCrc = (data == 0x41);
        return true;
      }
    }
  }

  public final void parseHeader() {
    bitArray.setPosition(0);
    Ac4Util.SyncFrameInfo frameInfo = Ac4Util.parseAc4SyncframeInfo(bitArray);
    // A new Format is built and sent only for the first header or when channel count, sample rate
    // or MIME type differ from the last one.
    if (format == null
        || frameInfo.channelCount != format.channelCount
        || frameInfo.sampleRate != format.sampleRate
        || !"audio/ac4".equals(format.sampleMimeType)) {
      format =
          Format.createAudioSampleFormat(
              trackId,
              "audio/ac4",
              null,
              -1,
              -1,
              frameInfo.channelCount,
              frameInfo.sampleRate,
              null,
              null,
              0,
              language);
      output.format(format);
    }
    frameSize = frameInfo.frameSize;

    // Integer microseconds, truncated; for example 2048 samples at 48000 Hz give 2048 * 1000000 /
    // 48000 = 42666.
    sampleDurationUs = frameInfo.sampleCount * 1000000L / format.sampleRate;
  }

  /**
   * Copies into buffer at offset bytesRead, so a header spread over several PES payloads is put
   * together across calls. It returns true only once length bytes have been gathered.
   */
  public final boolean readBytes(ParsableByteArray pesBuffer, byte[] buffer, int length) {
    int bytesToRead = Math.min(pesBuffer.bytesLeft(), length - bytesRead);
    pesBuffer.readBytes(buffer, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == length;
  }
}
