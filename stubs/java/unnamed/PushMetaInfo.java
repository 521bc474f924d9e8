// Stand-in for the Xiaomi push SDK's message meta info (not served): only the extras map is kept.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PushMetaInfo {
    public final Map<String, String> extra = new HashMap<>();

    public PushMetaInfo putExtra(String key, String value) {
        extra.put(key, value);
        return this;
    }
}
