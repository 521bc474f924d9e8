/*
 * Pairs a time in microseconds with a byte position and compares by value. ORIGIN is the point (0,
 * 0).
 */
package unnamed;

public final class TimeStampPosition {
    public static final TimeStampPosition ORIGIN = new TimeStampPosition(0, 0);
    public final long position;
    public final long timeUs;

    /**
     * The constructor takes the time first and the position second, the reverse of the field
     * declaration order.
     */
    public TimeStampPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass comparison means only another TimeStampPosition is ever equal.
        if (obj == null || TimeStampPosition.class != obj.getClass()) {
            return false;
        }
        TimeStampPosition timeStampPosition = (TimeStampPosition) obj;
        return this.timeUs == timeStampPosition.timeUs && this.position == timeStampPosition.position;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before mixing, so values that differ only above bit
        // 31 share a hash. This stays consistent with equals.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    @Override
    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
