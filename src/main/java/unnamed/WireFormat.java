package unnamed;

/**
 * The wire types a protobuf field's tag carries in its low 3 bits.
 */
public enum WireFormat {
    VARINT(0),
    FIXED64(1),
    LENGTH_DELIMITED(2),
    FIXED32(5);

    public final int wireType;

    WireFormat(int wireType) {
        this.wireType = wireType;
    }
}
