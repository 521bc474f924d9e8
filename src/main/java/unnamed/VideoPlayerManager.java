/*
 * Process-wide holder of two players whose media is fetched through a local caching proxy built on
 * first use. startPlayback releases both players and builds a new main player with
 * bandwidth-driven adaptive track selection. It loops that player, feeds it the proxied URL of the
 * current VideoItem, prepares it, attaches a listener, binds it to the item's player view and
 * starts it. pause and resume toggle playWhenReady on the main player, and resume rebuilds it when
 * none exists. playUrl prepares the second player for any URL, with no view and no start call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.io.File;
import java.io.IOException;

public class VideoPlayerManager {
    /**
     * When the object is built by getInstance this is the Application, so the singleton holds no
     * Activity.
     */
    public Context context;
    /**
     * volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public volatile static VideoPlayerManager instance;
    /**
     * The main player: rebuilt by each startPlayback and null after releasePlayers; pause and
     * resume act only on it.
     */
    public VideoPlayer player;
    public VideoItem videoItem;
    /**
     * The second player, used by playUrl; released by releasePlayers and replaced on each playUrl
     * call.
     */
    public VideoPlayer urlPlayer;
    public VideoPlayerManager(Context context) {
        this.context = context;
    }
    /**
     * Created lazily by getProxyCache, then reused by both playback paths.
     */
    public ProxyCacheServer proxyCache;
    /**
     * Double-checked locking: later calls return the first instance and ignore their argument.
     */
    public static VideoPlayerManager getInstance(Application application) {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new VideoPlayerManager(application);
                }
            }
        }
        return instance;
    }



    /**
     * Does nothing when there is no main player; urlPlayer is not touched.
     */
    public void pause() {
        if (player!=null) {
            player.setPlayWhenReady(false);
        }
    }
    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
    }

    /**
     * Nulling after release makes pause skip and resume rebuild, instead of calling into a
     * released player.
     */
    public void releasePlayers() {
        if (player!=null) {
            player.release();
            player = null;
        }
        if (urlPlayer!=null){
            urlPlayer.release();
            urlPlayer=null;
        }
    }




    public void resume() {
        if (player!=null) {
            player.setPlayWhenReady(true);
        } else {
            // With no player, because none was built yet or it was released, the player is rebuilt
            // from videoItem with no stop view to hide.
            startPlayback(null);
        }
    }

    /**
     * stopView is an optional image that is hidden on a loading change; resume passes null.
     */
    public void startPlayback(ImageView stopView) {
        // Runs before the videoItem check, so a call without a videoItem still releases both
        // players and leaves none.
        releasePlayers();

        if (videoItem==null){
            return;
        }

        NetworkBandwidthMeter bandwidthMeter = new NetworkBandwidthMeter(); // 获取带宽表
        // The meter is handed to the adaptive selection factory, and the track selector is built
        // from that factory.
        AdaptiveSelection.Factory videoTrackSelectionFactory = new AdaptiveSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        PlayerLoadControl loadControl = new PlayerLoadControl();
        player = VideoPlayerFactory.newInstance(context, trackSelector, loadControl);
        player.setRepeatMode(1); // repeat the current item
        // 创建数据源
        LocalDataSourceFactory localDataSourceFactory = new LocalDataSourceFactory( context,  PlayerUtils.getUserAgent(context, "Exo_Video_Play"));

        MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
        // The player is given the proxy address, not the original URL; this call also creates the
        // proxy on first use.
        String proxyUrl = getProxyCache().getProxyUrl(videoItem.getUrl());

        String message = "start play orginal url = " + videoItem.getUrl() + " , proxy url = " + proxyUrl;

        Uri videouri=Uri.parse(proxyUrl);
        UriMediaSource videoSource = new UriMediaSource(videouri, localDataSourceFactory, extractorsFactory, null, null);

        // The source is prepared before the listener and the view binding are set up below.
        player.prepare(videoSource);
        // Every callback forwards to PlaybackEventListenerDefaults with the same arguments; only
        // onLoadingChanged does more.
        player.addPlaybackEventListener(new PlaybackEventListener() {
            @Override
            public void onLoadingChanged(PlaybackEventListener.EventTime eventTime, boolean isLoading) {
                PlaybackEventListenerDefaults.onLoadingChanged(this, eventTime, isLoading);
                // Hides the view on any loading change, whether loading started or stopped;
                // stopView is null when playback was started from resume.
                if (stopView!=null) {
                    stopView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTimelineChanged(PlaybackEventListener.EventTime eventTime, int reason) {
                PlaybackEventListenerDefaults.onTimelineChanged(this, eventTime, reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackEventListener.EventTime eventTime, PlaybackSpeedParams playbackParameters) {
                PlaybackEventListenerDefaults.onPlaybackParametersChanged(this, eventTime, playbackParameters);
            }

            @Override
            public void onShuffleModeChanged(PlaybackEventListener.EventTime eventTime, boolean shuffleModeEnabled) {
                PlaybackEventListenerDefaults.onShuffleModeChanged(this, eventTime, shuffleModeEnabled);
            }

            @Override
            public void onLoadError(PlaybackEventListener.EventTime eventTime, MediaSourceEvents.LoadEventInfo loadEventInfo, MediaSourceEvents.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                PlaybackEventListenerDefaults.onLoadError(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
            }

            @Override
            public void onLoadStarted(PlaybackEventListener.EventTime eventTime, MediaSourceEvents.LoadEventInfo loadEventInfo, MediaSourceEvents.MediaLoadData mediaLoadData) {
                PlaybackEventListenerDefaults.onLoadStarted(this, eventTime, loadEventInfo, mediaLoadData);
            }

            @Override
            public void onAudioUnderrun(PlaybackEventListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
                PlaybackEventListenerDefaults.onAudioUnderrun(this, eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
            }

            @Override
            public void onDroppedVideoFrames(PlaybackEventListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
                PlaybackEventListenerDefaults.onDroppedVideoFrames(this, eventTime, droppedFrames, elapsedMs);
            }

            @Override
            public void onDownstreamFormatChanged(PlaybackEventListener.EventTime eventTime, MediaSourceEvents.MediaLoadData mediaLoadData) {
                PlaybackEventListenerDefaults.onDownstreamFormatChanged(this, eventTime, mediaLoadData);
            }

            @Override
            public void onTracksChanged(PlaybackEventListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionSet trackSelections) {
                PlaybackEventListenerDefaults.onTracksChanged(this, eventTime, trackGroups, trackSelections);
            }

            @Override
            public void onVideoSizeChanged(PlaybackEventListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                PlaybackEventListenerDefaults.onVideoSizeChanged(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onSeekStarted(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onSeekStarted(this, eventTime);
            }

            @Override
            public void onMetadata(PlaybackEventListener.EventTime eventTime, Metadata metadata) {
                PlaybackEventListenerDefaults.onMetadata(this, eventTime, metadata);
            }

            @Override
            public void onSeekProcessed(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onSeekProcessed(this, eventTime);
            }

            @Override
            public void onLoadCompleted(PlaybackEventListener.EventTime eventTime, MediaSourceEvents.LoadEventInfo loadEventInfo, MediaSourceEvents.MediaLoadData mediaLoadData) {
                PlaybackEventListenerDefaults.onLoadCompleted(this, eventTime, loadEventInfo, mediaLoadData);
            }

            @Override
            public void onMediaPeriodCreated(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onMediaPeriodCreated(this, eventTime);
            }

            @Override
            public void onMediaPeriodReleased(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onMediaPeriodReleased(this, eventTime);
            }

            // Errors are only forwarded; the player is neither released nor rebuilt here, so the
            // manager's fields stay as they are.
            @Override
            public void onPlayerError(PlaybackEventListener.EventTime eventTime, PlayerError error) {
                PlaybackEventListenerDefaults.onPlayerError(this, eventTime, error);
            }

            @Override
            public void onIsPlayingChanged(PlaybackEventListener.EventTime eventTime, boolean isPlaying) {
                PlaybackEventListenerDefaults.onIsPlayingChanged(this, eventTime, isPlaying);
            }

            @Override
            public void onBandwidthEstimate(PlaybackEventListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                PlaybackEventListenerDefaults.onBandwidthEstimate(this, eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
            }

            @Override
            public void onPositionDiscontinuity(PlaybackEventListener.EventTime eventTime, int reason) {
                PlaybackEventListenerDefaults.onPositionDiscontinuity(this, eventTime, reason);
            }

            @Override
            public void onReadingStarted(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onReadingStarted(this, eventTime);
            }

            @Override
            public void onDecoderEnabled(PlaybackEventListener.EventTime eventTime, int trackType, DecoderCounterStats decoderCounters) {
                PlaybackEventListenerDefaults.onDecoderEnabled(this, eventTime, trackType, decoderCounters);
            }

            @Override
            public void onDecoderInputFormatChanged(PlaybackEventListener.EventTime eventTime, int trackType, Format format) {
                PlaybackEventListenerDefaults.onDecoderInputFormatChanged(this, eventTime, trackType, format);
            }

            @Override
            public void onRepeatModeChanged(PlaybackEventListener.EventTime eventTime, int repeatMode) {
                PlaybackEventListenerDefaults.onRepeatModeChanged(this, eventTime, repeatMode);
            }

            @Override
            public void onPlayerStateChanged(PlaybackEventListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                // State changes are only forwarded; looping comes from the repeat mode set above,
                // not from handling states here.
                PlaybackEventListenerDefaults.onPlayerStateChanged(this, eventTime, playWhenReady, playbackState);
            }

            @Override
            public void onDecoderDisabled(PlaybackEventListener.EventTime eventTime, int trackType, DecoderCounterStats decoderCounters) {
                PlaybackEventListenerDefaults.onDecoderDisabled(this, eventTime, trackType, decoderCounters);
            }

            @Override
            public void onDrmKeysLoaded(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onDrmKeysLoaded(this, eventTime);
            }

            @Override
            public void onAudioSessionId(PlaybackEventListener.EventTime eventTime, int audioSessionId) {
                PlaybackEventListenerDefaults.onAudioSessionId(this, eventTime, audioSessionId);
            }

            @Override
            public void onLoadCanceled(PlaybackEventListener.EventTime eventTime, MediaSourceEvents.LoadEventInfo loadEventInfo, MediaSourceEvents.MediaLoadData mediaLoadData) {
                PlaybackEventListenerDefaults.onLoadCanceled(this, eventTime, loadEventInfo, mediaLoadData);
            }

            @Override
            public void onRenderedFirstFrame(PlaybackEventListener.EventTime eventTime, Surface surface) {
                PlaybackEventListenerDefaults.onRenderedFirstFrame(this, eventTime, surface);
            }

            @Override
            public void onDrmKeysRestored(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onDrmKeysRestored(this, eventTime);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(PlaybackEventListener.EventTime eventTime, int reason) {
                PlaybackEventListenerDefaults.onPlaybackSuppressionReasonChanged(this, eventTime, reason);
            }

            @Override
            public void onDecoderInitialized(PlaybackEventListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
                PlaybackEventListenerDefaults.onDecoderInitialized(this, eventTime, trackType, decoderName, initializationDurationMs);
            }

            @Override
            public void onDrmSessionManagerError(PlaybackEventListener.EventTime eventTime, Exception error) {
                PlaybackEventListenerDefaults.onDrmSessionManagerError(this, eventTime, error);
            }

            @Override
            public void onDrmKeysRemoved(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onDrmKeysRemoved(this, eventTime);
            }

            @Override
            public void onSurfaceSizeChanged(PlaybackEventListener.EventTime eventTime, int width, int height) {
                PlaybackEventListenerDefaults.onSurfaceSizeChanged(this, eventTime, width, height);
            }

            @Override
            public void onDrmSessionAcquired(PlaybackEventListener.EventTime eventTime) {
                PlaybackEventListenerDefaults.onDrmSessionAcquired(this, eventTime);
            }
        });

        // Without a player view the player is still prepared and started, just not bound to any
        // view.
        if (videoItem.getPlayerView()!=null) {
            videoItem.getPlayerView().setUseController(false);    //不显示控制面板
            // RESIZE_MODE_FIT scales the video to fit inside the view while keeping its aspect
            // ratio.
            videoItem.getPlayerView().setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // Bound after prepare, so the view receives a player that already has its source.
            videoItem.getPlayerView().setPlayer(player);

        }
        // Set last, after the listener and view are in place; with playWhenReady true, playback
        // begins as soon as the player is ready.
        player.setPlayWhenReady(true);   //自动播放

    }


    /**
     * Unlike startPlayback, this leaves the main player and videoItem alone and sets no listener,
     * view or playWhenReady on urlPlayer.
     */
    public void playUrl(String url){

        NetworkBandwidthMeter bandwidthMeter = new NetworkBandwidthMeter(); // 获取带宽表
        AdaptiveSelection.Factory videoTrackSelectionFactory = new AdaptiveSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        PlayerLoadControl loadControl = new PlayerLoadControl();
        // Releases the previous urlPlayer before the field is overwritten, so only one second
        // player is held at a time.
        if (urlPlayer!=null){
            urlPlayer.release();
        }
        urlPlayer = VideoPlayerFactory.newInstance(context, trackSelector, loadControl);
        urlPlayer.setRepeatMode(1); // repeat the current item
        // 创建数据源
        LocalDataSourceFactory localDataSourceFactory = new LocalDataSourceFactory( context,  PlayerUtils.getUserAgent(context, "Exo_Video_Play"));

        MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
        // The URL is proxied exactly as in startPlayback, so both players share one cache.
        String proxyUrl =getProxyCache().getProxyUrl(url);

        Uri videouri=Uri.parse(proxyUrl);
        UriMediaSource videoSource = new UriMediaSource(videouri, localDataSourceFactory, extractorsFactory, null, null);
        urlPlayer.prepare(videoSource);


    }




    /**
     * Lazy and unsynchronized: the first caller builds the server and later callers reuse it.
     */
    public ProxyCacheServer getProxyCache() {
        if (proxyCache == null) {
            proxyCache = createProxyCache();
        }
        return proxyCache;
    }



    /**
     * 创建http预缓存
     */
    public final ProxyCacheServer createProxyCache() {
        // Built on the application context, so the long-lived server does not hold a shorter-lived
        // context.
        ProxyCacheServer.Builder builder = new ProxyCacheServer.Builder(context.getApplicationContext());

        // 536870912 bytes is 512 MiB, that is 512 × 1024 × 1024.
        builder.maxCacheSize(536870912L);
        // Besides the byte size above, the builder is also given a cap of 20 cached files.
        builder.maxCacheFilesCount(20);
        builder.fileNameGenerator(new VideoCacheNameGenerator());
        // The cache lives in a videoCache folder under the app's external cache directory, built
        // by string concatenation on that path.
        builder.cacheDirectory(new File(context.getExternalCacheDir() + "/videoCache/"));
        // Reached only through getProxyCache, which keeps the result in proxyCache.
        ProxyCacheServer proxy = builder.build();

        return proxy;
    }
}
