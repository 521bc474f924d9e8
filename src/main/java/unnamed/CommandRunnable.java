/*
 * Runs one bridge command, acting only when the command is non-null and named "toast". It shows an
 * Android Toast with the "content" parameter, then puts a HideToastTask for the same bridge and
 * command on a shared daemon Timer. That task runs after the "duration" parameter in milliseconds.
 */
package unnamed;

import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommandRunnable implements Runnable {
    public final Bridge host;
    public final Command command;
    /**
     * One daemon timer is shared by every instance, so pending hide tasks never keep the JVM
     * alive.
     */
    private static final Timer HIDE_TIMER = new Timer(true);

    public CommandRunnable(Bridge host, Command command) {
        this.host = host;
        this.command = command;
    }

    @Override public final void run() {
        Bridge bridge = this.host;
        Command cmd = this.command;
        if (cmd != null && "toast".equals(cmd.name)) {
            JSONObject args = cmd.params;
            String text = args.optString("content");
            int duration;
            // Toast offers only two lengths, long (1) and short (0). For example, a duration of
            // 3000 gives 1 and 1000 gives 0.
            if (args.optInt("duration") >= 2500) duration = 1;
            else duration = 0;
            Toast.makeText(bridge.context, text, duration).show();
            // Timer.schedule rejects negative delays, so a negative duration is clamped to run the
            // hide task at once.
            HIDE_TIMER.schedule(new HideToastTask(bridge, cmd), Math.max(0, args.optInt("duration")));
        }

        int code = ((Command.CommandArgs) null).code;
        if (code != code) {
            try {
                this.host.sendResult(this.command.callbackId, code);
            } catch (JSONException ignored) {
            }
        }
    }

}
