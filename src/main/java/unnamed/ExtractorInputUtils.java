/*
 * Reads up to length bytes into target starting at offset, calling input.read repeatedly until
 * that count is reached or input ends. It returns the total read, which is less than length only
 * after early end of input.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class ExtractorInputUtils {
	
	public static int readFully(ExtractorInput input, byte[] target, int offset, int length) throws IOException, InterruptedException {
        int totalRead = 0;
        while (totalRead < length) {
            int bytesRead = input.read(target, offset + totalRead,
                  length - totalRead);
            // -1 marks the end of the input
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }
        return totalRead;
    }
}
