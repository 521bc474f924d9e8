/*
 * Packs a field id and a three-bit type into one int: id 2, type 0 gives 16; getId and getType
 * unpack it.
 */
package unnamed;

public final class TagBits {

    static {
        pack(1, 3);
        pack(1, 4);
    }

    static {
        pack(2, 0);
    }

    static {
        pack(3, 2);
    }

    public static int pack(int id, int type) {
        return (id << 3) | type;
    }

    public static int getType(int tag) {
        return tag & 0x7;
    }

    public static int getId(int tag) {
        return tag >>> 3;
    }
}
