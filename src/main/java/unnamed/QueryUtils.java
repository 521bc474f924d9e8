/*
 * Static string helpers: an empty check that accepts null, stack-frame formatting, and parsing a
 * Uri's encoded query into an ordered, read-only map.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class QueryUtils {
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static String stackTraceToString(StackTraceElement[] stackTraceElementArr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            // Each frame gets its own line, including a trailing newline after the last.
            stringBuilder.append("    at ").append(stackTraceElement.toString()).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * Example: "a=1&b&=x&a=2" yields a→"2" in first-seen position and b→"", and "=x" is dropped
     * because its name is empty.
     */
    public static Map<String, String> parseQueryParams(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }
        Map<String, String> queryParams = new LinkedHashMap<>();
        int querylength = query.length();
        int pos = 0;
        while (true) {
            int ampIndex = query.indexOf('&', pos);
            if (ampIndex == -1) {
                ampIndex = querylength;
            }
            int equalsIndex = query.indexOf('=', pos);
            // An '=' past the next '&' belongs to a later pair, so this pair has no value.
            if (equalsIndex > ampIndex || equalsIndex == -1) {
                equalsIndex = ampIndex;
            }
            String name = query.substring(pos, equalsIndex);
            String value;
            if (!TextUtils.isEmpty(name)) {
                if (equalsIndex == ampIndex) {
                    value = "";
                } else {
                    value = query.substring(equalsIndex + 1, ampIndex);
                }

                // Decoding after splitting keeps encoded '&' or '=' from breaking pairs.
                name = Uri.decode(name);
                value = Uri.decode(value);
                queryParams.put(name, value);
            }

            pos = ampIndex + 1;
            // A trailing '&' or an empty query ends the loop here; "" returns an empty map.
            if (pos >= querylength) {
                return Collections.unmodifiableMap(queryParams);
            }
        }
    }
}
