package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;

/**
 * Seeks within an Ogg stream by searching for pages around a target granule position.
 */
public final class OggExtractor implements OggSeeker {

  public final long payloadStartPosition;
  public final long payloadEndPosition;
  public final StreamReader payloadReader;
  public final OggPageHeader pageHolder;

  /**
   * 0 means locate the end, 1 read the last granule, 2 bisect toward the target, 3 step page by
   * page, and 4 idle.
   */
  public int state;
  public long startPosition;
  public long streamLength;

  public long lowerBoundPosition;
  public long upperBoundPosition;
  public long lowerBoundGranule;
  public long upperBoundGranule;

  public long targetGranule;

  public OggExtractor(StreamReader payloadReader, long payloadStart, long payloadEnd,
      long rangeStart, long rangeEnd, boolean streamSeekable) {
    Assertions.checkArgument(payloadStart >= 0 && payloadEnd > payloadStart);
    this.payloadReader = payloadReader;
    this.payloadStartPosition = payloadStart;
    this.payloadEndPosition = payloadEnd;
    pageHolder = new OggPageHeader();
    // When the range spans the payload or the stream is flagged seekable, the length comes from
    // rangeEnd and no end scan is needed.
    if (rangeStart == payloadEnd - payloadStart || streamSeekable) {
      this.streamLength = rangeEnd;
      state = 4;
    } else {
      state = 0;
    }
  }

  @Override
  public OggSeekMap getSeekMap() {
    // There is no seek map until a nonzero length is known, which also keeps OggSeekMap from
    // dividing by zero.
    return streamLength != 0 ? new OggSeekMap() : null;
  }

  @Override
  public void seekTo(long timeUs) {
    // Clamps the target to [0, streamLength - 1] and resets the bounds to the whole payload.
    targetGranule = Util.constrainValue(timeUs, 0, streamLength - 1);
    state = 2;
    lowerBoundPosition = payloadStartPosition;
    upperBoundPosition = payloadEndPosition;
    lowerBoundGranule = 0;
    upperBoundGranule = streamLength;
  }

  @Override
  public long read(ExtractorInput input) throws IOException, InterruptedException {
    long position;
    switch (state) {
      case 0:
        startPosition = input.getPosition();
        state = 1;
        // Jump close to the end of the payload to look for the last page.
        long lastPageSearchPosition = payloadEndPosition - 65307;
        if (lastPageSearchPosition > startPosition) {
          return lastPageSearchPosition;
        }
        // Already close to the end: read the last granule from here.
      case 1:
        streamLength = readLastGranule(input);
        state = 4;
        // After the end scan, the caller is sent back to where reading began.
        return startPosition;
      case 2:
        position = getNextSeekPosition(input);
        if (position != -1) {
          return position;
        }
        state = 3;
        // Close enough: step forward page by page.
      case 3:
        findLastPage(input);
        state = 4;
        return -(lowerBoundGranule + 2);
      case 4:
        return -1;
      default:
        throw new IllegalStateException();
    }
  }

  // Internal methods.

  /**
   * Moves the input to the next Ogg page before {@code payloadEndPosition}.
   *
   * @param input The {@link ExtractorInput} to adjust.
   * @throws IOException If an error occurs peeking from the input.
   * @throws InterruptedException If interrupted while peeking from the input.
   */
  public void seekToPayloadEnd(ExtractorInput input) throws IOException,
      InterruptedException {
    if (!findOggCapturePattern(input, payloadEndPosition)) {
      // There are no pages in the remainder of the source, meaning the end of the payload cannot
      // be known.
      throw new EOFException();
    }
  }

  /**
   * Reads the granule position on the last page in the stream. After calling this method {@code
   * input} will be positioned at the end of the stream.
   *
   * @param input The {@link ExtractorInput} to read from.
   * @return The granule on the last page in the stream.
   * @throws IOException If an error occurs peeking from the input.
   * @throws InterruptedException If interrupted while peeking from the input.
   */
  public long readLastGranule(ExtractorInput input) throws IOException,
      InterruptedException {
    seekToPayloadEnd(input);
    // Skip pages until one is flagged as the last page or the payload ends.
    pageHolder.reset();
    while ((pageHolder.type & 0x04) != 0x04 && input.getPosition() < payloadEndPosition) {
      pageHolder.populate(input, false);
      input.skipFully(pageHolder.headerSize + pageHolder.bodySize);
    }
    return pageHolder.granulePosition;
  }

  /**
   * Stops at the first page whose granule exceeds the target. lowerBoundPosition ends at the start
   * of that page.
   */
  public final void findLastPage(ExtractorInput input) throws IOException, InterruptedException {
    pageHolder.populate(input, false);
    while (pageHolder.granulePosition <= targetGranule) {
      input.skipFully(pageHolder.headerSize + pageHolder.bodySize);
      lowerBoundPosition = input.getPosition();
      lowerBoundGranule = pageHolder.granulePosition;
      pageHolder.populate(input, false);
    }
    input.resetPeekPosition();
  }

  public final long getNextSeekPosition(ExtractorInput input) throws IOException, InterruptedException {
    // Collapsed bounds mean bisection is over, and the caller switches to stepping.
    if (lowerBoundPosition == upperBoundPosition) {
      return -1;
    }
    long startPos = input.getPosition();
    if (!findOggCapturePattern(input, upperBoundPosition)) {
      // If no page exists before the upper bound, bisection falls back to the lower bound. It
      // fails only when already there.
      if (lowerBoundPosition == startPos) {
        // Failed to find a page.
        throw new IOException("No ogg page can be found.");
      }
      return lowerBoundPosition;
    }
    pageHolder.populate(input, false);
    input.resetPeekPosition();

    long granuleDistance = targetGranule - pageHolder.granulePosition;
    int pageSize = pageHolder.headerSize + pageHolder.bodySize;
    // A page at or up to 72000 granules before the target ends bisection.
    if (granuleDistance >= 0 && granuleDistance < 72000) {
      // Close enough to the target.
      return -1;
    }
    // A page past the target pulls the upper bound back. Otherwise the lower bound moves past this
    // page.
    if (granuleDistance < 0) {
      upperBoundPosition = startPos;
      upperBoundGranule = pageHolder.granulePosition;
    } else {
      lowerBoundPosition = input.getPosition() + pageSize;
      lowerBoundGranule = pageHolder.granulePosition;
    }

    // Below 100000 bytes the range is collapsed, so the next call returns -1 and stepping begins.
    if (upperBoundPosition - lowerBoundPosition < 100000) {
      upperBoundPosition = lowerBoundPosition;
      return lowerBoundPosition;
    }
    // Backs off one page size, or two when at or past the target. Example: distance 1000 across
    // 200000 bytes and 10000 granules adds 20000 bytes.
    long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
    long nextSeekPosition = input.getPosition() - offset
        + (granuleDistance * (upperBoundPosition - lowerBoundPosition)
            / (upperBoundGranule - lowerBoundGranule));
    nextSeekPosition = Util.constrainValue(nextSeekPosition, lowerBoundPosition,
        upperBoundPosition - 1);
    return nextSeekPosition;
  }

  /**
   * On success, {@code input}'s reader is left pointing to the start of the capture pattern.
   *
   * @param input The input to read from.
   * @param stop The position to stop searching for a capture pattern.
   * @return Whether the capture pattern was found.
   * @throws IOException If an error occurs peeking from the input.
   * @throws InterruptedException If interrupted while peeking from the input.
   */
  public final boolean findOggCapturePattern(ExtractorInput input, long stop)
      throws IOException, InterruptedException {
    // The extra 3 bytes let a pattern that starts just before stop still match, never past the
    // payload end.
    stop = Math.min(stop + 3, payloadEndPosition);
    byte[] buffer = new byte[2048];
    int peekLength = buffer.length;
    while (true) {
      if (input.getPosition() + peekLength > stop) {
        // Make sure to not peek beyond the end of the input.
        peekLength = (int) (stop - input.getPosition());
        // Fewer than 4 bytes cannot hold "OggS".
        if (peekLength < 4) {
          return false;
        }
      }
      input.peekFully(buffer, 0, peekLength, false);
      for (int i = 0; i < peekLength - 3; i++) {
        if (buffer[i] == 'O' && buffer[i + 1] == 'g' && buffer[i + 2] == 'g' && buffer[i + 3] == 'S') {
          // Match. Position input before capture pattern.
          input.skipFully(i);
          return true;
        }
      }
      // Overlap by not skipping the entire peekLength.
      input.skipFully(peekLength - 3);
    }
  }

  public final class OggSeekMap implements SeekMap {
    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      long granule = getPayloadReader(OggExtractor.this).convertTimeToGranule(timeUs);
      // Interpolates linearly by granule, then backs off 30000 bytes so the seek lands before the
      // target. The result is clamped to the payload.
      long approxBytePosition = getPayloadStart(OggExtractor.this) + granule
          * (getPayloadEnd(OggExtractor.this) - getPayloadStart(OggExtractor.this))
          / getStreamLength(OggExtractor.this) - 30000;
      return new SeekPoints(new SeekPoint(timeUs, Util.constrainValue(approxBytePosition,
          getPayloadStart(OggExtractor.this), getPayloadEnd(OggExtractor.this) - 1)));
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public long getDurationUs() {
      return getPayloadReader(OggExtractor.this).convertGranuleToTime(getStreamLength(OggExtractor.this));
    }
  }

    public static long getPayloadStart(OggExtractor oggExtractor) {
        return oggExtractor.payloadStartPosition;
    }

    public static long getStreamLength(OggExtractor oggExtractor) {
        return oggExtractor.streamLength;
    }

    public static long getPayloadEnd(OggExtractor oggExtractor) {
        return oggExtractor.payloadEndPosition;
    }

    public static StreamReader getPayloadReader(OggExtractor oggExtractor) {
        return oggExtractor.payloadReader;
    }
}
