package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TimerTask;

/**
 * Runs when a bridge toast has had its time: tells the page, under the toast call's id.
 */
public class HideToastTask extends TimerTask {
    public final Bridge bridge;
    public final Command command;

    public HideToastTask(Bridge bridge, Command command) {
        this.bridge = bridge;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            bridge.callback.handleAuthResult(new Command("callback", new JSONObject().put("toastCallBack", "true"), command.callbackId));
        } catch (JSONException ignored) {
        }
    }
}
