/*
 * Mutable holder for a name, a count entry, a toggle entry and three lists of member, flag and
 * key/value entries. The lists start empty and, being final, are never replaced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MetadataHolder {

  public String name;

  public CountEntry count;

  public ToggleEntry toggle;

  public final List<MemberEntry> members = new ArrayList<>();

  public final List<FlagEntry> flags = new ArrayList<>();

  public final List<KeyValuePair> pairs = new ArrayList<>();

  public static final class CountEntry {

    public int count;
  }

  public static final class ToggleEntry {

    public boolean value;
  }

  public static final class MemberEntry {

    public String name;

    public int index;

    public int flags;

    /**
     * Tests bit 16: flags 0x10001 gives true, 0xFFFF gives false.
     */
    public boolean hasExtendedFlag() {
      return (flags & 0x10000) != 0;
    }
  }

  public static final class FlagEntry {

    public boolean value;
  }

  public static final class KeyValuePair {

    public String key;

    public String value;
  }
}
