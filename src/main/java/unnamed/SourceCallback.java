/*
 * Receives a parsed header buffer and media chunks with their session and track entry.
 */
package unnamed;

public interface SourceCallback {
        void onHeaderRead(ParsableByteArray data);
        void onMediaChunk(ChunkData data, SessionCallback sbc, TrackIds.Entry entry);
    }
