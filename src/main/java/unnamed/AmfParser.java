/*
 * Parses AMF0-encoded script data from a ParsableByteArray to pull a stream duration out of an
 * onMetaData event. The filter is built on a DummyTrackOutput, so it emits no samples.
 * matchesFirst accepts every payload, and matchesSecond decodes the event name and its ECMA array
 * of properties, then stores the duration for getDuration. The static readers recurse through
 * readAmfData, which maps a one-byte type marker to the matching reader. Nested objects and arrays
 * are therefore decoded depth-first, and the array's read position advances past each value as it
 * goes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;

public final class AmfParser extends AbstractFilter {
    /**
     * Held in microseconds; stays at Long.MIN_VALUE + 1 until an onMetaData duration above zero is
     * read.
     */
    public long duration = -9223372036854775807L;

    public AmfParser() {
        super(new DummyTrackOutput());
    }

    @Override
    public boolean matchesFirst(ParsableByteArray data) {
        return true;
    }

    @Override
    public boolean matchesSecond(ParsableByteArray data, long unused) throws ParserException {
        // The event name must be an AMF string (marker 2); any other first byte is treated as
        // malformed and throws instead of returning false.
        if (readUInt8(data) != 2) {
            throw new ParserException(); // 字符串开头验证
        }
        String methodName = readString(data);
        if (!"onMetaData".equals(methodName)) {
            return false;
        }
        // Only an ECMA array (marker 8) of properties is decoded; any other layout is passed over
        // without error.
        if (readUInt8(data) != 8) {
            return false;
        }
        Map<String, Object> metadata = readEcmaArray(data);
        if (metadata.containsKey("duration")) {
            double durationSeconds = (Double) metadata.get("duration");
            if (durationSeconds > 0.0) {
                // AMF holds the duration in seconds as a double; e.g. 12.5 becomes 12,500,000
                // microseconds, and the cast truncates any fraction toward zero.
                duration = (long) (durationSeconds * 1000000.0);
            }
        }
        // Every path that does not throw returns false; the parsed duration is the only result.
        return false;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * @return the value, or null if the type is unsupported.
     */
    public static Object readAmfData(ParsableByteArray data, int type) {
        switch (type) {
            case 0: // number
                return readNumber(data);
            case 1: // boolean
                return readBoolean(data);
            case 2: // string
                return readString(data);
            case 10: // strict array
                return readStrictArray(data);
            case 8: // ECMA array
                return readEcmaArray(data);
            case 11: // date
                return readDate(data);
            case 3: // object
                return readObject(data);
            default:
                return null;
        }
    }

    public static Double readNumber(ParsableByteArray data) {
        // Eight bytes are read as a big-endian long and reinterpreted bit for bit as an IEEE 754
        // double.
        return Double.longBitsToDouble(data.readLong());
    }

    public static Boolean readBoolean(ParsableByteArray data) {
        return data.readUnsignedByte() == 1;
    }

    /**
     * Reads a 16-bit unsigned length, then builds the string straight from the backing array at
     * the position saved before skipping. A zero length yields an empty string and consumes only
     * the two length bytes.
     */
    public static String readString(ParsableByteArray data) {
        int size = data.readUnsignedShort();
        int position = data.getPosition();
        data.skipBytes(size);
        return new String(data.getData(), position, size);
    }

    public static HashMap<String, Object> readObject(ParsableByteArray data) {
        HashMap<String, Object> object = new HashMap<>();
        while (true) {
            String key = readString(data);
            int type = readUInt8(data);
            // Each entry is read as a key followed by a type byte, so the key read just before
            // marker 9 is consumed and discarded.
            if (type == 9) { // object end marker
                break;
            }
            Object value = readAmfData(data, type);
            // Values of unsupported types come back null and are left out of the map.
            if (value != null) {
                object.put(key, value);
            }
        }
        return object;
    }

    public static HashMap<String, Object> readEcmaArray(ParsableByteArray data) {
        // Unlike readObject, the entry count is given up front as a 4-byte unsigned value, and no
        // end marker is read.
        int count = data.readUnsignedIntToInt();
        HashMap<String, Object> ecmaArray = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String key = readString(data);
            int type = readUInt8(data);
            Object value = readAmfData(data, type);
            if (value != null) {
                ecmaArray.put(key, value);
            }
        }
        return ecmaArray;
    }

    public static ArrayList<Object> readStrictArray(ParsableByteArray data) {
        int count = data.readUnsignedIntToInt();
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int type = readUInt8(data);
            Object value = readAmfData(data, type);
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    public static Date readDate(ParsableByteArray data) {
        // The double holds milliseconds since the epoch; the cast drops any fraction.
        Date date = new Date((long) readNumber(data).doubleValue());
        data.skipBytes(2); // time zone offset
        return date;
    }

    public static int readUInt8(ParsableByteArray data) {
        return data.readUnsignedByte();
    }
}
