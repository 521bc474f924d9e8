/*
 * Plays one recording at a time through a single shared MediaPlayer and reports the playback
 * position as "mm:ss" text once per second. playRecording or restartRecording store the item and
 * open a player. togglePlayback then pauses or resumes it. Completion or release() tears the
 * player down, notifies the weakly held completion listener and posts event 1301 through
 * EvBusUtils. Progress runs as a self-rescheduling Runnable on one Handler, so every path that
 * stops playback also removes it. Static helpers run countdown text on TextViews, and release()
 * cancels the countdown last kept in the static field.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.ddc.bean.RecordingItem;
import com.ralteno.ddc.eventmessage.EvBusUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import net.ibhkfvu.cxlv.R;

public class AudioPlayer {



    public interface CompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }
    public interface ProgressListener {
        void onProgress(String progress);
    }

    public static AudioPlayer instance; // 单例实例
    /**
     * Shared by startCountdown and startCountdownFormatted; release() cancels whichever timer was
     * stored here last.
     */
    public static CountDownTimer countDownTimer;

    public  ProgressListener progressListener;



    public MediaPlayer mediaPlayer;
    public RecordingItem recordingItem;

    /**
     * Held weakly so the singleton does not keep a listener, such as a screen, alive; once the
     * listener is collected, its callbacks are skipped.
     */
    public WeakReference<CompletionListener> completionListener;

    public boolean released = false;


    /**
     * Whole minutes of the current item's length; for example, 95000 ms gives 1.
     */
    public long durationMinutes = 0;

    /**
     * Built with the Looper of the thread that first calls getInstance, so progress updates run on
     * that thread, and that thread must have a Looper.
     */
    public Handler handler=new Handler();


    // Runnable 更新播放进度
    public Runnable progressUpdater = new Runnable() {
        // Keeps itself going by re-posting after each run; the chain ends once mediaPlayer is null
        // or the callback is removed.
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                long currentMinutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition);
                // Seconds within the minute: at 125300 ms the minutes are 2 and the seconds are
                // 125 - 120 = 5, giving "02:05".
                long currentSeconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(currentMinutes);

                // 使用进度监听器更新进度
                if (progressListener != null) {
                    progressListener.onProgress(String.format("%02d:%02d", currentMinutes, currentSeconds));
                }

                postProgressUpdate(); // 继续调度下次更新进度
            }
        }
    };



    // 获取单例实例的方法
    public static AudioPlayer getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }



    // 设置进度监听器
    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }


    // 播放录音
    public void playRecording(RecordingItem item) {
        if (item == null) {
            CommonUtils.showToast("音频文件为空");
            return;
        }

        // The item is kept so that a later togglePlayback can reopen it after the player has been
        // released.
        recordingItem = item;
        long itemDuration = item.getLength();
        durationMinutes = TimeUnit.MILLISECONDS.toMinutes(itemDuration);
        long durationSeconds = TimeUnit.MILLISECONDS.toSeconds(itemDuration) - TimeUnit.MINUTES.toSeconds(durationMinutes);

        // If a player is still held, startPlayback only resumes it, so the new item is opened only
        // when no player exists; restartRecording always reopens.
        startPlayback();
    }


    public void restartRecording(RecordingItem item) {
        if (item == null) {
            CommonUtils.showToast("音频文件为空");
            return;
        }

        recordingItem = item;
        long itemDuration = item.getLength();
        durationMinutes = TimeUnit.MILLISECONDS.toMinutes(itemDuration);
        long durationSeconds = TimeUnit.MILLISECONDS.toSeconds(itemDuration) - TimeUnit.MINUTES.toSeconds(durationMinutes);

        restartPlayback();
    }

    /**
     * Requires recordingItem to be set when no player exists. prepare() runs synchronously, and
     * the IOException path releases the player and returns before any completion listener or
     * progress update is set.
     */
    public void startPlayback() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(this.recordingItem.getFilePath());
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
            } catch (IOException e) {
                CommonUtils.logError("播放异常：", "prepare() failed：" + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
        } else {
            mediaPlayer.start();
        }

        // On completion the listener first gets the finished player. release() then calls it again
        // with null and posts event 1301 a second time, so listeners must accept a null argument.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                EvBusUtils.postMsg("1",1301);
                if (completionListener != null && completionListener.get() != null) {
                    completionListener.get().onCompletion(mp);
                }
                release();
            }
        });

        // Starts the once-per-second progress chain; a caller that already queued one should
        // remove it first, as resume does, or updates arrive twice per second.
        postProgressUpdate();
    }

    public void restartPlayback() {

        // 重置并释放 MediaPlayer
        if (mediaPlayer != null) {
            // Any previous player is fully discarded, so the check below always builds a new one
            // for recordingItem.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }




        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(this.recordingItem.getFilePath());
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
            } catch (IOException e) {
                CommonUtils.logError("播放异常：", "prepare() failed：" + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
        } else {
            mediaPlayer.start();
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                EvBusUtils.postMsg("1",1301);
                if (completionListener != null && completionListener.get() != null) {
                    completionListener.get().onCompletion(mp);
                }
                release();
            }
        });

        postProgressUpdate();
    }




    public final void postProgressUpdate() {
        // Schedules a single run after 1000 ms; the Runnable re-posts itself to continue.
        handler.postDelayed(progressUpdater, 1000);
    }




    /**
     * b is true when playback is running: true pauses, while false either opens the stored
     * recording or resumes the held player.
     */
    public void togglePlayback(boolean b) {
        if (!b) {
            if (mediaPlayer == null) {
                startPlayback();
            } else {
                resume();
            }
        } else {
            pause();
        }
    }

    /**
     * Requires a non-null mediaPlayer; togglePlayback calls it only in that case.
     */
    public void resume() {
        // 移除之前的回调，避免重复调度
        handler.removeCallbacks(progressUpdater);
        // 恢复播放
        mediaPlayer.start();
        // 启动进度更新
        postProgressUpdate();
    }

    public void pause() {
        if (mediaPlayer == null) return;
        // Removing the callback first freezes the reported position while playback is paused.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.pause();
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = new WeakReference<>(listener);
    }

    /**
     * With no player held, it only cancels the countdown and notifies the listener.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (completionListener != null && completionListener.get() != null) {
            // The listener gets null here, unlike the completion path, which passes the player.
            completionListener.get().onCompletion(null);
        }


        if (mediaPlayer != null) {

            EvBusUtils.postMsg("1",1301);
            handler.removeCallbacks(progressUpdater);
            // The player is stopped, reset and released in that order, then the field is nulled so
            // the progress Runnable and togglePlayback see no player.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            released = !released;
        }
    }



    public static void startCountdown(final TextView textView, final int totalSeconds) {
        if (textView!= null) {
            // totalSeconds above 2147483 overflows the int millisecond product. A new countdown
            // cancels the earlier one before replacing the static reference.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms and shows the whole seconds left, so 59999 ms shows "59";
            // onFinish does nothing, so the last tick's value stays on screen.
            countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    textView.setText("" + millisUntilFinished / 1000);
                }

                public void onFinish() {


                }
            }.start();

        }

    }




    @SuppressLint("HandlerLeak")
    public static void startCountdownFormatted(final TextView textView, final int totalSeconds) {
        if (textView!= null) {
            // Same timing as startCountdown, but the text comes from formatTime; the new timer
            // takes the static reference that release() cancels.
            countDownTimer = new CountDownTimer(totalSeconds * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    textView.setText(formatTime((int) millisUntilFinished/1000));
                }

                public void onFinish() {


                }
            }.start();

        }

    }



    /**
     * Minutes are not zero-padded past one minute: 125 gives "2:05" and 600 gives "10:00", while
     * 45 gives "00:45" and 7 gives "00:07".
     */
    public static String formatTime(int totalSeconds) {
        String conutTime;
        if (totalSeconds > 59) {
            int second = totalSeconds % 60;
            if (second > 9) {
                conutTime = (totalSeconds / 60 + ":" + second);
            } else {
                conutTime = (totalSeconds / 60 + ":0" + second);
            }
        } else {

            if (totalSeconds > 9) {
                conutTime = ("00:" + totalSeconds);
            } else {
                conutTime = ("00:0" + totalSeconds);
            }
        }
        return conutTime;
    }



    @SuppressLint("HandlerLeak")
    public static void startCountdownWithIcon(int timer, final View view, final ImageView textView,
                                       final TextView textTimer, final int totalSeconds) {
        if (textTimer != null) {
            // Only timer 0 starts a countdown; any other value does nothing. This timer is never
            // stored, so release() cannot cancel it.
            if (timer == 0) {
                new CountDownTimer(totalSeconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        textTimer.setText(formatTime((int) millisUntilFinished / 1000));
                        // Each tick shows the zanting image next to the remaining time.
                        textView.setImageResource(R.mipmap.zanting);
                    }

                    public void onFinish() {

                        // On finish the full duration is shown again with the bofang_card image,
                        // which resets the control.
                        textTimer.setText(formatTime(totalSeconds));
                        textView.setImageResource(R.mipmap.bofang_card);
                    }
                }.start();
            }
        }
    }

}
