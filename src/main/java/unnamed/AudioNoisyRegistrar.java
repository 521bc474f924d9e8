/*
 * Forwards the system's audio-becoming-noisy broadcast to a Listener on the thread of a
 * caller-supplied Handler, and listens only while enabled. setEnabled registers or unregisters one
 * receiver and tracks this in the registered flag. The posted callback checks that flag again
 * before calling the listener.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioNoisyRegistrar {

    private final Context context;
    private final NoisyAudioReceiver receiver;
    private boolean registered;

    public AudioNoisyRegistrar(Context context, Handler eventHandler, Listener listener) {
        // Both registering and unregistering go through this application context, so the pair
        // always uses the same context.
        this.context = context.getApplicationContext();
        receiver = new NoisyAudioReceiver(eventHandler, listener);
    }

    /**
     * Repeating the current state does nothing, so each register is matched by exactly one
     * unregister.
     */
    public void setEnabled(boolean enabled) {
        if (enabled && !registered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            registered = true;
        } else if (!enabled && this.registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    private final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {

        private final Handler handler;
        private final Listener listener;

        public NoisyAudioReceiver(Handler eventHandler, Listener listener) {
            this.handler = eventHandler;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // deliver on the handler's thread
                handler.post(this);
            }
        }

        @Override
        public void run() {
            // Runs later on the handler's thread, so the listener is skipped if setEnabled(false)
            // came after the post.
            if (registered) {
                listener.onAudioBecomingNoisy();
            }
        }

    }

    public interface Listener {

        void onAudioBecomingNoisy();

    }

}
