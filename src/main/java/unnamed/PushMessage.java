package unnamed;

import java.util.Map;

/**
 * A push message's data: its key-value pairs, which MessageSanitizer may trim.
 */
public class PushMessage {
    public Map<String, String> data;

    public PushMessage() {
    }

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }
}
