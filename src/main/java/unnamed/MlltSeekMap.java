/*
 * Seeks within a stream using an ID3 MLLT lookup table. create adds up the frame's per-reference
 * byte and millisecond steps into two parallel arrays. The seek queries interpolate linearly
 * between neighbouring reference points. create passes byte offsets as the first constructor
 * argument, so the timesUs field holds byte positions and positions holds millisecond times. As a
 * result, getSeekPoints maps time to bytes and getTimeUs maps bytes to time, both through the
 * shared interpolate.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

public final class MlltSeekMap implements Seeker {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public MlltSeekMap(long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // The last entry of positions is the final reference time in milliseconds, so the duration
        // is that time converted to microseconds.
        this.durationUs = Uuids.msToUs(positions[positions.length - 1]);
    }

    public static Pair<Long, Long> interpolate(long value, long[] fromPoints, long[] toPoints) {
        // With from {0,1000,2000}, to {100,500,900} and value 1500, the floor index is 1. The
        // fraction is (1500-1000)/(2000-1000)=0.5, and the result is (1500, 500+0.5*400=700). A
        // value below the first point takes index 0 because the search stays in bounds.
        int floorIndex = Util.binarySearchFloor(fromPoints, value, true, true);
        long fromFloor = fromPoints[floorIndex];
        long toFloor = toPoints[floorIndex];
        int nextIndex = floorIndex + 1;
        // At or past the last point, the last pair itself is returned, so first is that point and
        // not the requested value.
        if (nextIndex == fromPoints.length) {
            return Pair.create(Long.valueOf(fromFloor), Long.valueOf(toFloor));
        }
        long fromNext = fromPoints[nextIndex];
        // Equal neighbouring points give a fraction of 0 instead of dividing by zero, so the floor
        // target is returned.
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) ((fromNext == fromFloor ? 0.0d : ((double) value - fromFloor) / (fromNext - fromFloor)) * (toPoints[nextIndex] - toFloor))) + toFloor));
    }

    public static MlltSeekMap create(long position, MlltFrame mlltFrame) {
        // With start position 100, 400 bytes and 26 ms between references, byte deviations {0,4}
        // and ms deviations {0,1}, the arrays become bytes {100,500,904} and ms {0,26,53}.
        int length = mlltFrame.bytesDeviations.length + 1;
        long[] referencePositions = new long[length];
        long[] referenceTimes = new long[length];
        referencePositions[0] = position;
        long time = 0;
        referenceTimes[0] = 0;
        for (int i = 1; i < length; i++) {
            int bytesBetweenReference = mlltFrame.bytesBetweenReference;
            int[] bytesDeviations = mlltFrame.bytesDeviations;
            int previous = i - 1;
            position += bytesBetweenReference + bytesDeviations[previous];
            time += mlltFrame.millisecondsBetweenReference + mlltFrame.millisecondsDeviations[previous];
            referencePositions[i] = position;
            referenceTimes[i] = time;
        }
        return new MlltSeekMap(referencePositions, referenceTimes);
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to the range 0 to the duration before conversion to milliseconds, so
        // out-of-range requests land on the first or last reference.
        Pair<Long, Long> interpolate = interpolate(Uuids.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs)), this.positions, this.timesUs);
        return new SeekMap.SeekPoints(new SeekPoint(Uuids.msToUs(((Long) interpolate.first).longValue()), ((Long) interpolate.second).longValue()));
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        return Uuids.msToUs(((Long) interpolate(position, this.timesUs, this.positions).second).longValue());
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }
}
