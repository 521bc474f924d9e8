/*
 * Peeks at the atom headers near the start of an input to decide whether it is an MP4-family file
 * and whether it is fragmented. sniff walks atoms and descends into moov by widening its window
 * instead of skipping it. It checks the ftyp brands against a fixed list plus a three-byte prefix
 * match. It stops with success at the first moof or mvex. The two public wrappers ask for a
 * fragmented or a non-fragmented answer.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Mp4Probe {
    /**
     * Each entry packs four ASCII bytes as a big-endian int.
     */
    public static final int[] compatibleBrands = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789,
            1769172790, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121,
            862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144,
            1801741417, 1295275600, 1903435808, 1297305174, 1684175153};

    public static boolean isFragmented(ExtractorInput input) throws IOException, InterruptedException {
        return sniff(input, true);
    }

    public static boolean isCompatibleBrand(int brand) {
        // any "3gp" brand
        if (brand >>> 8 == 3368816) return true;
        for (int compatibleBrand : compatibleBrands) if (compatibleBrand == brand) return true;
        return false;
    }

    public static boolean sniff(ExtractorInput input, boolean fragmented) throws IOException, InterruptedException {
        long inputLength = input.getLength();
        // The window is 4096 bytes, or the whole input when its length is known and smaller.
        int bytesToSearch = inputLength != -1L && inputLength <= 4096L ? (int) inputLength : 4096;
        ParsableByteArray buffer = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean foundFragmentBrand = false;
        boolean foundCompatibleBrand = false;
        while (bytesSearched < bytesToSearch) {
            buffer.reset(8);
            input.peekFully(buffer.getData(), 0, 8);
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize = 8;
            if (atomSize == 1L) {
                // 64-bit extended size follows the atom type
                headerSize = 16;
                input.peekFully(buffer.getData(), 8, 8);
                buffer.setLimit(16);
                atomSize = buffer.readUnsignedLongToLong();
            } else if (atomSize == 0) {
                // the atom extends to the end of the input
                long endPosition = input.getLength();
                if (endPosition != -1L) {
                    atomSize = endPosition - input.getPeekPosition() + (long) headerSize;
                }
            }

            // A size smaller than its own header is malformed, so the input is rejected.
            if (atomSize < (long) headerSize) return false;
            bytesSearched += headerSize;
            // "moov"
            if (atomType == 1836019574) {
                // The moov window is widened by its size, capped at the input length, and the peek
                // position is not advanced, so its child atoms are read next.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1L && bytesToSearch > inputLength)
                    bytesToSearch = (int) inputLength;
                continue;
            }
            // "moof" or "mvex"
            if (atomType == 1836019558 || atomType == 1836475768) {
                foundFragmentBrand = true;
                break;
            }

            // An atom that reaches past the window ends the scan without reading it.
            if (bytesSearched + atomSize - (long) headerSize >= bytesToSearch) break;
            int atomDataSize = (int) (atomSize - (long) headerSize);
            bytesSearched += atomDataSize;
            // "ftyp"
            if (atomType == 1718909296) {
                if (atomDataSize < 8) return false;
                buffer.reset(atomDataSize);
                input.peekFully(buffer.getData(), 0, atomDataSize);
                // Counts 4-byte slots: 16 data bytes give the major brand, the minor version
                // (skipped at slot 1) and two compatible brands.
                int brandsCount = atomDataSize / 4;

                for (int i = 0; i < brandsCount; ++i) {
                    if (i == 1) {
                        // skip the minor version
                        buffer.skipBytes(4);
                    } else if (isCompatibleBrand(buffer.readInt())) {
                        foundCompatibleBrand = true;
                        break;
                    }
                }

                if (!foundCompatibleBrand)
                    return false;
            } else if (atomDataSize != 0) input.advancePeekPosition(atomDataSize);
        }
        // True needs a compatible ftyp brand and the presence of a fragment atom to equal the
        // requested mode; if no ftyp is seen, the result is false.
        return foundCompatibleBrand && fragmented == foundFragmentBrand;
    }

    public static boolean isNotFragmented(ExtractorInput input) throws IOException, InterruptedException {
        return sniff(input, false);
    }
}
