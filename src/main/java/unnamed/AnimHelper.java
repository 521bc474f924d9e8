package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays the gift animation of the chat on its SVGAImageView: the gift is shown over the chat for
 * a few seconds, then hidden. One gift plays at a time.
 */
public class AnimHelper {
    public static final long SHOW_MILLIS = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SVGAImageView playingView;
    public final Runnable hideTask = this::stop;

    public void play(GiftInfo gift, SVGAImageView imageView) {
        if (gift == null || imageView == null) {
            return;
        }
        playingView = imageView;
        ImageLoader.getInstance().load(gift.image, imageView);
        imageView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, SHOW_MILLIS);
    }

    public void stop() {
        handler.removeCallbacks(hideTask);
        if (playingView != null) {
            playingView.setImageDrawable(null);
            playingView.setVisibility(View.GONE);
            playingView = null;
        }
    }

    public void release() {
        stop();
    }
}
