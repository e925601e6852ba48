/*
 * Plays one video through an Android MediaPlayer that draws into a TextureView's surface, and
 * reports each step to a VideoPlayerListener. setVideoParams or setVideoUri picks the source and
 * resets the state to IDLE. prepare then builds a new MediaPlayer and prepares it asynchronously,
 * and PlayerCallbacks moves the state on to PREPARED, PLAYBACK_COMPLETE or ERROR. The state field
 * decides whether a request acts at once or is remembered in pendingSeekMs and pendingPlayTrigger
 * for onPrepared. The surface comes and goes with the TextureView through SurfaceListener,
 * independently of the MediaPlayer, and whichever side appears later is handed the other.
 */
package com.facebook.video.engine.texview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.time.MonotonicClock;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.PlayPosition;
import com.facebook.video.engine.VideoDataSource;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayer;
import com.facebook.video.engine.VideoPlayer$PlayerState;
import com.facebook.video.engine.VideoPlayerListener;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.engine.VideoPlayerViewProvider;
import com.facebook.video.engine.VideoResolution;
import com.facebook.video.server.VideoBufferManager;
import com.facebook.video.server.VideoBufferManager$VideoBufferState;
import com.facebook.video.subtitles.controller.SubtitleAdapter;
import com.facebook.video.subtitles.controller.SubtitleListener;
import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The player the app makes for every video: a MediaPlayer drawing into a TextureView. Requests
 * arrive on the UI thread; what the MediaPlayer reports goes to the listener, with the player's
 * state. A play request made before the video is prepared starts playback once it is.
 */
@TargetApi(14)
public class TextureViewVideoPlayer implements VideoPlayer {
  private static final String TAG = "TextureViewVideoPlayer";
  /** How often the listener hears the position while the video plays. */
  private static final long POSITION_UPDATE_MS = 500;

  private final Context context;
  private final View videoView;
  private final Provider<MediaPlayer> mediaPlayerProvider;
  private final VideoPlayerListener listener;
  @Nullable private final SubtitleAdapter subtitleAdapter;
  private final VideoLoggingUtils loggingUtils;
  private final DeviceConditionHelper deviceConditionHelper;
  private final ListeningExecutorService defaultExecutor;
  private final boolean isPausedBitmapEnabled;
  private final AndroidThreadUtil threadUtil;
  private final VideoBufferManager bufferManager;
  private final VideoPlayerSessionManager sessionManager;
  private final MonotonicClock clock;

  /**
   * Null until prepare builds a player, and null again after releaseMediaPlayer. The callbacks
   * compare against this field to ignore reports from a player that has already been let go.
   */
  @Nullable private MediaPlayer mediaPlayer;
  /**
   * Kept so that a MediaPlayer built after the texture appeared can still be given the surface;
   * null while no texture exists.
   */
  @Nullable private Surface surface;
  @Nullable private VideoPlayerParams params;
  @Nullable private Uri videoUri;
  @Nullable private Bitmap pausedFrame;
  /**
   * Changed only through setState, so the listener hears every exit and entry.
   */
  private VideoPlayer$PlayerState state = VideoPlayer$PlayerState.IDLE;
  private VideoResolution resolution = VideoResolution.STANDARD_DEFINITION;
  @Nullable private VideoAnalytics.PlayerOrigin playerOrigin;
  /**
   * Sent with the error report when setDataSource fails.
   */
  private VideoAnalytics.PlayerType playerType = VideoAnalytics.PlayerType.FULL_SCREEN_PLAYER;
  @Nullable private ChannelEligibility channelEligibility;
  /** The trigger of the play request that waits for the video to be prepared. */
  @Nullable private VideoAnalytics.EventTriggerType pendingPlayTrigger;
  /**
   * A seek requested before preparation, or the position to resume at after a stream switch; -1
   * means none. onPrepared applies and clears it, and until then getCurrentPosition reports it.
   */
  private int pendingSeekMs = -1;
  /**
   * The last percent the MediaPlayer reported as buffered, reset to 0 for each new player.
   */
  private int bufferPercent;
  private boolean muted;
  private boolean buffering;
  /**
   * Once set, prepare and play refuse to act, and a second release returns at once.
   */
  private boolean released;
  /**
   * Read on the injected clock, the same clock getPlayingTimeMs uses.
   */
  private long playStartTimeMs;

  /**
   * Reports the position and reposts itself while the state is PLAYING, so the loop ends by itself
   * once the state changes. start removes any posted copy before posting, so only one loop runs at
   * a time.
   */
  private final Runnable positionUpdate = new Runnable() {
    @Override
    public void run() {
      if (state == VideoPlayer$PlayerState.PLAYING && mediaPlayer != null) {
        listener.onVideoPositionChanged(mediaPlayer.getCurrentPosition());
        threadUtil.postDelayed(this, POSITION_UPDATE_MS);
      }
    }
  };

  public TextureViewVideoPlayer(
      Context context,
      @Nullable AttributeSet attrs,
      int defStyle,
      VideoPlayerViewProvider viewProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      VideoPlayerListener listener,
      @Nullable SubtitleListener subtitleListener,
      VideoLoggingUtils loggingUtils,
      @Nullable SubtitleAdapter subtitleAdapter,
      SubtitleMediaTimeProvider subtitleMediaTimeProvider,
      DeviceConditionHelper deviceConditionHelper,
      ListeningExecutorService defaultExecutor,
      ListeningExecutorService performanceExecutor,
      Boolean isPausedBitmapEnabled,
      boolean disableEglContextCheck,
      AndroidThreadUtil threadUtil,
      VideoBufferManager bufferManager,
      VideoPlayerSessionManager sessionManager,
      MonotonicClock clock) {
    this.context = context;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.listener = listener;
    this.subtitleAdapter = subtitleAdapter;
    this.loggingUtils = loggingUtils;
    this.deviceConditionHelper = deviceConditionHelper;
    this.defaultExecutor = defaultExecutor;
    // A null Boolean counts as disabled instead of failing on unboxing.
    this.isPausedBitmapEnabled = isPausedBitmapEnabled != null && isPausedBitmapEnabled;
    this.threadUtil = threadUtil;
    this.bufferManager = bufferManager;
    this.sessionManager = sessionManager;
    this.clock = clock;
    if (subtitleAdapter != null) {
      subtitleAdapter.setMediaTimeProvider(subtitleMediaTimeProvider);
      if (subtitleListener != null) {
        subtitleAdapter.setListener(subtitleListener);
      }
    }
    // Only a TextureView gets the surface listener. With any other view the MediaPlayer is never
    // given a surface here, and capturePausedFrame does nothing.
    this.videoView = viewProvider.createVideoView(context);
    if (videoView instanceof TextureView) {
      ((TextureView) videoView).setSurfaceTextureListener(new SurfaceListener());
    }
  }

  @Override
  public void setVideoParams(VideoPlayerParams params) throws IOException {
    this.params = params;
    // The exception is thrown before setVideoUri, so when no uri results the player keeps its
    // previous source. The params are still kept for a later setVideoResolution.
    Uri uri = sourceUri(params, resolution);
    if (uri == null) {
      throw new IOException("The video has no source");
    }
    setVideoUri(uri);
  }

  @Override
  public void setVideoUri(Uri videoUri) {
    // The old MediaPlayer is let go first, so its late callbacks fail the identity check. Nothing
    // is prepared until preparePlayback or play is called.
    releaseMediaPlayer();
    this.videoUri = videoUri;
    // A seek meant for the previous source must not carry over; setVideoResolution sets a new one
    // right after this call.
    pendingSeekMs = -1;
    setState(VideoPlayer$PlayerState.IDLE);
  }

  @Override
  public void preparePlayback(VideoAnalytics.EventTriggerType trigger) {
    // prepare returns at once if a MediaPlayer already exists, so repeated calls don't build a
    // second one.
    prepare();
  }

  /**
   * The playlist position is not used: the player holds one video.
   */
  @Override
  public void play(VideoAnalytics.EventTriggerType trigger, PlayPosition position) {
    // A released player, or one without a source, reports the request as not loading. Only the
    // case without a source also reports NO_SOURCE.
    if (released || videoUri == null) {
      listener.onPlayRequested(trigger, false);
      if (!released) {
        listener.onError("No video to play", Constants.VideoError.NO_SOURCE);
      }
      return;
    }
    listener.onPlayRequested(trigger, true);
    // isPrepared covers PAUSED and PLAYBACK_COMPLETE too, so play resumes a paused video and
    // restarts a finished one from 0 in start.
    if (isPrepared()) {
      start(trigger);
    } else {
      // onPrepared starts playback with this trigger. A second play during PREPARING only
      // overwrites the trigger, because prepare returns early.
      pendingPlayTrigger = trigger;
      prepare();
    }
  }

  @Override
  public void pause(VideoAnalytics.EventTriggerType trigger) {
    // Only a user trigger counts as a user action, and the request is reported even when nothing
    // is playing.
    listener.onPauseRequested(trigger, trigger == VideoAnalytics.EventTriggerType.BY_USER);
    // Clearing the waiting trigger keeps a pause made during preparation from letting onPrepared
    // start playback.
    pendingPlayTrigger = null;
    if (state == VideoPlayer$PlayerState.PLAYING && mediaPlayer != null) {
      mediaPlayer.pause();
      setState(VideoPlayer$PlayerState.PAUSED);
      // The captured frame replaces any earlier one.
      capturePausedFrame();
      if (subtitleAdapter != null) {
        subtitleAdapter.pause();
      }
      listener.onPlaybackPaused(trigger);
    }
  }

  @Override
  public void stop(VideoAnalytics.EventTriggerType trigger) {
    listener.onStopRequested(trigger, trigger == VideoAnalytics.EventTriggerType.BY_USER);
    pendingPlayTrigger = null;
    // Stop pauses, rewinds to 0 and returns to PREPARED, keeping the MediaPlayer prepared so that
    // a later play starts at once. Before preparation only the waiting play is dropped.
    if (mediaPlayer != null && isPrepared()) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      }
      mediaPlayer.seekTo(0);
      if (subtitleAdapter != null) {
        subtitleAdapter.pause();
      }
      setState(VideoPlayer$PlayerState.PREPARED);
      listener.onPlaybackStopped(trigger);
    }
  }

  @Override
  public void seekTo(int positionMs, VideoAnalytics.EventTriggerType trigger) {
    // After completion the seek also returns the state to PREPARED. Otherwise start would see
    // PLAYBACK_COMPLETE and rewind to 0, overriding the seek.
    if (mediaPlayer != null && isPrepared()) {
      mediaPlayer.seekTo(positionMs);
      if (state == VideoPlayer$PlayerState.PLAYBACK_COMPLETE) {
        setState(VideoPlayer$PlayerState.PREPARED);
      }
      if (subtitleAdapter != null) {
        subtitleAdapter.seekTo(positionMs);
      }
    } else {
      // Only the latest seek is kept.
      pendingSeekMs = positionMs;
    }
  }

  @Override
  public void setMuted(boolean muted, VideoAnalytics.EventTriggerType trigger) {
    // Kept so that prepare applies the same volume to the next MediaPlayer.
    this.muted = muted;
    applyVolume();
  }

  /**
   * Switching streams keeps the position, and keeps playing when the video played.
   */
  @Override
  public void setVideoResolution(
      VideoResolution resolution,
      VideoAnalytics.EventTriggerType trigger) {
    if (this.resolution == resolution) {
      return;
    }
    // Stored even without params, so a later setVideoParams picks the matching stream.
    this.resolution = resolution;
    if (params == null) {
      return;
    }
    Uri uri = sourceUri(params, resolution);
    // No switch happens when the stream is the one already playing. For example, HIGH_DEFINITION
    // on a source without an hdUri falls back to uri, which equals videoUri.
    if (uri == null || uri.equals(videoUri)) {
      return;
    }
    // Both values are read before setVideoUri releases the player and resets to IDLE. For example,
    // when playing at 42000 ms, play prepares the new source and onPrepared seeks to 42000 before
    // starting.
    boolean wasPlaying = state == VideoPlayer$PlayerState.PLAYING;
    int position = getCurrentPosition();
    setVideoUri(uri);
    // Set after setVideoUri, which clears it.
    pendingSeekMs = position;
    if (wasPlaying) {
      play(trigger, PlayPosition.UNSET);
    }
  }

  @Override
  public VideoResolution getVideoResolution() {
    return resolution;
  }

  @Override
  public void setPlayerOrigin(VideoAnalytics.PlayerOrigin playerOrigin) {
    this.playerOrigin = playerOrigin;
  }

  @Override
  public VideoAnalytics.PlayerOrigin getPlayerOrigin() {
    return playerOrigin;
  }

  @Override
  public void setPlayerType(VideoAnalytics.PlayerType playerType) {
    this.playerType = playerType;
  }

  @Override
  public void setChannelEligibility(ChannelEligibility channelEligibility) {
    this.channelEligibility = channelEligibility;
  }

  @Override
  @Nullable
  public List<SrtTextEntry> getSubtitles() {
    return null;
  }

  @Override
  public void release() {
    if (released) {
      return;
    }
    released = true;
    pendingPlayTrigger = null;
    if (subtitleAdapter != null) {
      subtitleAdapter.pause();
    }
    releaseMediaPlayer();
    releasePausedFrame();
    if (surface != null) {
      surface.release();
      surface = null;
    }
    // The listener hears of the view and of the release only after the MediaPlayer, the paused
    // frame and the surface have been let go.
    listener.onVideoViewReleased(videoView);
    listener.onVideoReleased();
  }

  @Override
  public boolean blocksPlayRequests() {
    // Only a released player refuses; an unprepared one prepares when play is called.
    return released;
  }

  @Override
  public boolean isPaused() {
    return state == VideoPlayer$PlayerState.PAUSED;
  }

  @Override
  public boolean isPlaying() {
    return state == VideoPlayer$PlayerState.PLAYING;
  }

  @Override
  public boolean isStopped() {
    // PREPARED counts as stopped because stop returns there.
    return state == VideoPlayer$PlayerState.IDLE
        || state == VideoPlayer$PlayerState.PREPARED
        || state == VideoPlayer$PlayerState.PLAYBACK_COMPLETE;
  }

  @Override
  public boolean isBuffering() {
    // Preparation counts as buffering, as does a stall reported through onInfo.
    return buffering || state == VideoPlayer$PlayerState.PREPARING;
  }

  @Override
  public boolean isLive() {
    return params != null && params.isLive;
  }

  @Override
  public View getVideoView() {
    return videoView;
  }

  @Override
  @Nullable
  public Bitmap getPausedFrame() {
    return pausedFrame;
  }

  @Override
  public void releasePausedFrame() {
    if (pausedFrame != null) {
      pausedFrame.recycle();
      pausedFrame = null;
    }
  }

  @Override
  public int getDuration() {
    if (mediaPlayer != null && isPrepared()) {
      return mediaPlayer.getDuration();
    }
    // Before preparation the duration given in the params is used, or 0 when there are no params.
    return params != null ? params.videoDurationMs : 0;
  }

  @Override
  public int getCurrentPosition() {
    if (mediaPlayer != null && isPrepared()) {
      return mediaPlayer.getCurrentPosition();
    }
    // Before preparation this is the waiting seek; its -1 for none clamps to 0.
    return Math.max(pendingSeekMs, 0);
  }

  @Override
  public int getBufferedPosition() {
    // For example, 60000 ms at 25 percent gives 15000. Multiplying first keeps integer division
    // from turning the fraction into 0.
    return getDuration() * bufferPercent / 100;
  }

  /** Milliseconds since the latest playback started, 0 when it doesn't play. */
  public long getPlayingTimeMs() {
    // A resume after a pause restarts the count, because start resets playStartTimeMs.
    return state == VideoPlayer$PlayerState.PLAYING ? clock.now() - playStartTimeMs : 0;
  }

  private boolean isPrepared() {
    // These are the states in which the MediaPlayer has finished preparing and accepts seeks,
    // starts and queries.
    return state == VideoPlayer$PlayerState.PREPARED
        || state == VideoPlayer$PlayerState.PLAYING
        || state == VideoPlayer$PlayerState.PAUSED
        || state == VideoPlayer$PlayerState.PLAYBACK_COMPLETE;
  }

  /** The stream of the params for this resolution: the high-definition one where there is one. */
  @Nullable
  private static Uri sourceUri(VideoPlayerParams params, VideoResolution resolution) {
    if (params.videoDataSources.isEmpty()) {
      // With no data sources the params have already set videoUri to null, so null is returned and
      // setVideoParams throws.
      return params.videoUri;
    }
    // An index outside the list falls back to the first source. For example, index 3 with two
    // sources plays source 0.
    int index = params.playlistIndex >= 0 && params.playlistIndex < params.videoDataSources.size()
        ? params.playlistIndex
        : 0;
    VideoDataSource source = params.videoDataSources.get(index);
    if (resolution == VideoResolution.HIGH_DEFINITION && source.hdUri != null) {
      return source.hdUri;
    }
    return source.uri;
  }

  private void prepare() {
    // Returns early while a MediaPlayer exists, so a play during PREPARING doesn't start a second
    // preparation.
    if (released || videoUri == null || mediaPlayer != null) {
      return;
    }
    MediaPlayer player = mediaPlayerProvider.get();
    PlayerCallbacks callbacks = new PlayerCallbacks();
    // The listeners are attached before the data source and prepareAsync, so that no report is
    // missed.
    player.setOnPreparedListener(callbacks);
    player.setOnCompletionListener(callbacks);
    player.setOnErrorListener(callbacks);
    player.setOnInfoListener(callbacks);
    player.setOnBufferingUpdateListener(callbacks);
    player.setOnVideoSizeChangedListener(callbacks);
    player.setLooping(params != null && params.isLooping);
    try {
      player.setDataSource(context, videoUri);
    } catch (IOException e) {
      // On failure the new player is released at once and never stored in mediaPlayer.
      player.release();
      setState(VideoPlayer$PlayerState.ERROR);
      loggingUtils.reportUriException(
          "Error setting video path. " + e.getMessage(),
          playerType.value,
          params != null ? params.videoId : null,
          videoUri,
          e);
      listener.onError(e.getMessage(), Constants.VideoError.ERROR_IO);
      return;
    }
    // When no surface exists yet, SurfaceListener hands it over once the texture appears.
    if (surface != null) {
      player.setSurface(surface);
    }
    // Stored before prepareAsync so that onPrepared's identity check matches this player.
    mediaPlayer = player;
    bufferPercent = 0;
    applyVolume();
    // Paired with STOP in releaseMediaPlayer.
    bufferManager.setState(videoUri, VideoBufferManager$VideoBufferState.START);
    setState(VideoPlayer$PlayerState.PREPARING);
    player.prepareAsync();
  }

  private void start(VideoAnalytics.EventTriggerType trigger) {
    if (mediaPlayer == null) {
      return;
    }
    // A finished video restarts from its beginning.
    if (state == VideoPlayer$PlayerState.PLAYBACK_COMPLETE) {
      mediaPlayer.seekTo(0);
    }
    mediaPlayer.start();
    playStartTimeMs = clock.now();
    // A captured frame is no longer needed once frames play again.
    releasePausedFrame();
    setState(VideoPlayer$PlayerState.PLAYING);
    if (subtitleAdapter != null) {
      subtitleAdapter.start();
    }
    listener.onPlaybackStarted(trigger);
    // Removing first keeps a resume from running two position loops.
    threadUtil.removeCallbacks(positionUpdate);
    threadUtil.postDelayed(positionUpdate, POSITION_UPDATE_MS);
  }

  private void capturePausedFrame() {
    if (!isPausedBitmapEnabled || !(videoView instanceof TextureView)) {
      return;
    }
    // TextureView.getBitmap returns the frame now shown, or null when the texture is unavailable.
    // The previous frame is recycled before the new one replaces it.
    releasePausedFrame();
    pausedFrame = ((TextureView) videoView).getBitmap();
    if (pausedFrame != null) {
      listener.onVideoThumbnailReady(pausedFrame);
    }
  }

  private void applyVolume() {
    if (mediaPlayer != null) {
      // Muting sets both channels to 0; otherwise both play at full volume.
      float volume = muted ? 0.0f : 1.0f;
      mediaPlayer.setVolume(volume, volume);
    }
  }

  private void releaseMediaPlayer() {
    threadUtil.removeCallbacks(positionUpdate);
    if (mediaPlayer != null) {
      final MediaPlayer player = mediaPlayer;
      // The field is cleared before release is scheduled, so callbacks the old player still sends
      // fail the identity check.
      mediaPlayer = null;
      if (videoUri != null) {
        bufferManager.setState(videoUri, VideoBufferManager$VideoBufferState.STOP);
      }
      // Releasing a MediaPlayer may block, so it is done off the UI thread.
      defaultExecutor.execute(new Runnable() {
        @Override
        public void run() {
          player.release();
        }
      });
    }
    // A stall of the old player must not leave isBuffering true.
    buffering = false;
  }

  private void setState(VideoPlayer$PlayerState newState) {
    // An unchanged state is not reported. When it does change, the listener hears the exit before
    // the entry.
    if (state == newState) {
      return;
    }
    VideoPlayer$PlayerState oldState = state;
    state = newState;
    listener.onPlayerStateExited(oldState);
    listener.onPlayerStateEntered(newState);
  }

  /** What the MediaPlayer reports; the player being current is checked, as an old one may still. */
  private class PlayerCallbacks implements
      MediaPlayer.OnPreparedListener,
      MediaPlayer.OnCompletionListener,
      MediaPlayer.OnErrorListener,
      MediaPlayer.OnInfoListener,
      MediaPlayer.OnBufferingUpdateListener,
      MediaPlayer.OnVideoSizeChangedListener {

    @Override
    public void onPrepared(MediaPlayer player) {
      // Reports from a MediaPlayer that has been replaced or released are ignored.
      if (player != mediaPlayer) {
        return;
      }
      // The waiting seek is applied before the waiting play starts, so playback begins at the seek
      // position.
      setState(VideoPlayer$PlayerState.PREPARED);
      if (videoUri != null) {
        bufferManager.setDuration(videoUri, player.getDuration());
      }
      listener.onPrepared();
      if (pendingSeekMs >= 0) {
        player.seekTo(pendingSeekMs);
        pendingSeekMs = -1;
      }
      // Taking the trigger and clearing it means onPrepared starts playback at most once per
      // request.
      VideoAnalytics.EventTriggerType trigger = pendingPlayTrigger;
      pendingPlayTrigger = null;
      if (trigger != null) {
        start(trigger);
      }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
      if (player != mediaPlayer) {
        return;
      }
      threadUtil.removeCallbacks(positionUpdate);
      // The position is read before the state changes, for the completion report.
      int position = player.getCurrentPosition();
      setState(VideoPlayer$PlayerState.PLAYBACK_COMPLETE);
      if (subtitleAdapter != null) {
        subtitleAdapter.pause();
      }
      listener.onPlaybackStopped(VideoAnalytics.EventTriggerType.BY_PLAYER);
      listener.onVideoCompleted(position);
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
      // Returning true tells MediaPlayer the error was handled, so it doesn't go on to call
      // onCompletion.
      if (player != mediaPlayer) {
        return true;
      }
      pendingPlayTrigger = null;
      releaseMediaPlayer();
      setState(VideoPlayer$PlayerState.ERROR);
      // Without a network, or on a read failure, the source could not be read; otherwise the
      // source itself can't be played.
      NetworkInfo network = deviceConditionHelper.getActiveNetworkInfo();
      // For example, extra MEDIA_ERROR_IO gives ERROR_IO whatever the network; a connected network
      // with any other extra gives NO_SOURCE.
      Constants.VideoError error = extra == MediaPlayer.MEDIA_ERROR_IO
          || network == null
          || !network.isConnected()
          ? Constants.VideoError.ERROR_IO
          : Constants.VideoError.NO_SOURCE;
      listener.onError("MediaPlayer error " + what + "/" + extra, error);
      return true;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
      if (player != mediaPlayer) {
        return false;
      }
      // A stall captures the frame now shown, so the listener can display it while data loads.
      if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
        buffering = true;
        capturePausedFrame();
        listener.onVideoStalled();
      } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
        buffering = false;
      } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
        listener.onVideoStarted();
      }
      return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
      if (player == mediaPlayer) {
        bufferPercent = percent;
      }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
      // A size of 0 arrives while the size is not yet known, and it is skipped.
      if (player != mediaPlayer || width == 0 || height == 0) {
        return;
      }
      listener.onVideoSizeUpdated(width, height);
      listener.onVideoSizeChanged(videoView, width, height);
    }
  }

  /** Hands the TextureView's surface to the MediaPlayer while it exists. */
  private class SurfaceListener implements TextureView.SurfaceTextureListener {
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
      // The surface is kept for a MediaPlayer built later, and given at once to one that already
      // exists.
      surface = new Surface(surfaceTexture);
      if (mediaPlayer != null) {
        mediaPlayer.setSurface(surface);
      }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      // The player stops drawing into the surface before the surface is released.
      if (mediaPlayer != null) {
        mediaPlayer.setSurface(null);
      }
      if (surface != null) {
        surface.release();
        surface = null;
      }
      // Returning true lets the TextureView release the SurfaceTexture itself.
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
  }
}
