/*
 * Callback contract for an EBML element reader. The reader asks getElementType and
 * isLevelOneElement about element ids, then reports master element starts and ends and integer,
 * float, string and binary element values, each keyed by element id.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.ParserException;

public interface EbmlEventListener {
    void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException, InterruptedException;

    void endMasterElement(int id) throws ParserException;

    void floatElement(int id, double value) throws ParserException;

    int getElementType(int id);

    void integerElement(int id, long value) throws ParserException;

    boolean isLevelOneElement(int id);

    void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException;

    void stringElement(int id, String value) throws ParserException;
}
