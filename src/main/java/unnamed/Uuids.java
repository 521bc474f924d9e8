package unnamed;

import java.util.UUID;

public final class Uuids {
  /**
   * The nil UUID, with all 128 bits set to zero.
   */
  public static final UUID NIL_UUID = new UUID(0, 0);

  public static final UUID UUID_ONE = new UUID(1186680826959645954L, -5988876978535335093L);
  public static final UUID UUID_TWO = new UUID(-2129748144642739255L, 8654423357094679310L);
  public static final UUID UUID_THREE = new UUID(-1301668207276963122L, -6645017420763422227L);
  public static final UUID UUID_FOUR = new UUID(-7348484286925749626L, -6083546864340672619L);

  /**
   * These two values, Long.MIN_VALUE and the one just above it, pass through both conversions
   * unscaled.
   */
  private static final long USEC_SENTINEL = Long.MIN_VALUE;
  private static final long MSEC_SENTINEL = -9223372036854775807L;

  /**
   * Converts microseconds to milliseconds, returning sentinel values unchanged.
   */
  public static long usToMs(long usec) {
    if (usec == USEC_SENTINEL || usec == MSEC_SENTINEL) {
      return usec;
    }
    // Truncates toward zero: 1999 gives 1 and -1999 gives -1.
    return usec / 1000;
  }

  /**
   * Converts milliseconds to microseconds, returning sentinel values unchanged.
   */
  public static long msToUs(long ms) {
    if (ms == MSEC_SENTINEL || ms == USEC_SENTINEL) {
      return ms;
    }
    // No overflow check; magnitudes above about 9.2e15 wrap.
    return ms * 1000;
  }
}
