package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Computes the CRC32 of the central directory of a zip file.
 */
public final class ZipChecksum {
    /**
     * The size of the end of central directory record without its comment.
     */
    private static final int ENDHDR = 22;

    /**
     * The end of central directory signature, byte-reversed to compare with a big-endian read.
     */
    private static final int GENSIG = Integer.reverseBytes(0x06054b50);

    /**
     * How many bytes before the expected record position are searched for the signature.
     */
    private static final int MAX_COMMENT_LENGTH = 65536;

    /**
     * The chunk size of file reads. Large enough so small zip files
     * will be read in a single operation.
     */
    private static final int CHUNK_SIZE = 16 * 1024;

    public static class EndOfCentralDirectory {
        /**
         * The offset of the start of the central directory within the file
         */
        public long centralDirectoryOffset;

        /**
         * The size of the central directory within the file
         */
        public long centralDirectorySize;
    }

    /**
     * Finds and reads the end of central directory (EOCD) header of a ZIP file.
     *
     * @param raf the RandomAccessFile to search.
     * @return an instance of {@code EndOfCentralDirectory} with the offset & size.
     * @throws IOException if an I/O error occurs or the EOCD cannot be found.
     */
    public static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile raf)
            throws IOException, ZipException {
        // Position of the EOCD record when the file has no comment
        long end = raf.length() - ENDHDR;
        // A file shorter than the 22-byte record cannot hold one.
        if (end < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // Count the number of iterations
        long num = 0;
        // The search goes back at most 65536 bytes from the comment-less position, clamped at the
        // file start. The first match found, the one nearest the end, is used.
        long endmin = Math.max(0, end - MAX_COMMENT_LENGTH);
        do {
            // The offset where the EOCD header is looked for in this iteration
            long header = end - num;

            // Look for the EOCD header
            raf.seek(header);
            // readInt is big-endian, which is why GENSIG holds the byte-reversed signature.
            int endSig = raf.readInt();

            if (endSig == GENSIG) {
                // Skip 2-byte disk number
                raf.skipBytes(2);
                // Skip 2-byte start disk
                raf.skipBytes(2);
                // Skip 2-byte central directory records on this disk
                raf.skipBytes(2);
                // Skip 2-byte central directory records in total
                raf.skipBytes(2);

                // 4-byte size of the central directory
                long cdSize = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
                // 4-byte offset of the start of the central directory
                long cdOffset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;

                // Create the EOCD instance
                EndOfCentralDirectory eocd = new EndOfCentralDirectory();
                // Both values were read little-endian and masked to unsigned. Bytes 00 00 00 80
                // therefore give 2147483648, not a negative number.
                eocd.centralDirectoryOffset = cdOffset;
                eocd.centralDirectorySize = cdSize;
                return eocd;
            }

            // Keep looking
            num++;
        } while (end - num >= endmin);

        // EOCD header not found
        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Reads the central directory of the given zip file and returns its CRC32.
     *
     * @param raf the RandomAccessFile of the zip file.
     * @param eocd the {@code EndOfCentralDirectory} instance.
     * @return the CRC32 of the central directory.
     * @throws IOException if an I/O error occurs.
     */
    public static long computeCrc(RandomAccessFile raf, EndOfCentralDirectory eocd)
            throws IOException {
        CRC32 crc = new CRC32();

        long toCheck = eocd.centralDirectorySize;
        raf.seek(eocd.centralDirectoryOffset);

        byte[] buffer = new byte[CHUNK_SIZE];
        // Each read is at most 16384 bytes, so the cast cannot overflow. A 40000-byte directory is
        // read as 16384, 16384 and 7232 bytes.
        int read = raf.read(buffer, 0, (int) Math.min(buffer.length, toCheck));
        // End of file stops the loop early, and the CRC then covers only the bytes that were read.
        // A size of 0 reads nothing and gives CRC 0.
        while (read != -1) {
            crc.update(buffer, 0, read);

            toCheck -= read;
            if (toCheck == 0) {
                break;
            }

            read = raf.read(
                    buffer, 0, (int) Math.min(buffer.length, toCheck));
        }
        return crc.getValue();
    }

    /**
     * Reads the central directory of the given zip file and returns its CRC32.
     *
     * @param file The zip file.
     * @return CRC32 of the zip file's central directory.
     * @throws java.io.IOException if the file cannot be open, read, or if it is not a well-formed
     * zip file.
     */
    public static long computeFileCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            EndOfCentralDirectory eocd = readEndOfCentralDirectory(raf);
            long crc = computeCrc(raf, eocd);
            return crc;
        } finally {
            // Closed on both the normal and the exception path.
            raf.close();
        }
    }
}
