// Stand-in for the Alipay SDK's statistic record sender (obfuscated inside the SDK): no Alipay statistics server is reachable here, so every send fails with IOException and AlipayStatisticTask keeps the record for a later run.
package unnamed;

import android.content.Context;

import java.io.IOException;

public class AlipayRecorder {

    /**
     * The server's answer, non-null once the record is sent.
     */
    public String send(Context context, String record) throws IOException {
        throw new IOException("Alipay statistics server not reachable");
    }
}
