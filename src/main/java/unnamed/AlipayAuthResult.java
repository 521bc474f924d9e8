/*
 * Parses the raw map once in the constructor into strings read through getters. A null map leaves
 * every field null. A map without result keeps only resultStatus, and result_code or auth_code
 * stay null if absent from the query string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map that Alipay's AuthTask returns: resultStatus ("9000" is done) and result, a query string
 * holding result_code and auth_code.
 */
public class AlipayAuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // The value is everything after the first '=', and pairs without '=' are skipped. For
        // example, auth_code="A1"&result_code="200" with removeBrackets gives authCode A1 and
        // resultCode 200. A later matching pair overwrites an earlier one.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote character as it is, since removing it would need
            // two quotes.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
