package unnamed;

/**
 * A {@link SubtitleOutputBuffer} that goes back to the {@link ByteDecoder} that made it when
 * released.
 */
public final class OwnedOutputBuffer extends SubtitleOutputBuffer {

    public final ByteDecoder owner;

    public OwnedOutputBuffer(ByteDecoder owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        owner.recycleOutputBuffer(this);
    }
}
