package unnamed;

import org.json.JSONObject;

/**
 * A call through the auth page's bridge: its name, its parameters and the id its answer goes
 * back under.
 */
public class Command {
    public final String name;
    public final JSONObject params;
    public final String callbackId;

    public Command(String name, JSONObject params, String callbackId) {
        this.name = name;
        this.params = params;
        this.callbackId = callbackId;
    }

    public static class CommandArgs {
        /** The call's error code, 0 for none. Static: CommandRunnable reads it through a null reference. */
        public static final int code = 0;
    }
}
