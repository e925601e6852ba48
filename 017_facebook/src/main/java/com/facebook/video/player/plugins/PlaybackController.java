/*
 * Wraps one VideoPlayer and keeps a playback State in step with it, so that plugins can drive
 * playback through an event bus. Request events on the bus for play, pause, seek and resolution
 * reach the inner subscribers, which call play, pause, seek and setResolution. Those methods move
 * the state to an ATTEMPT_TO_* or SEEKING value and then call the player. The player reports back
 * through PlayerListener, which settles the state to PLAYING, PAUSED, PLAYBACK_COMPLETE or ERROR
 * and reposts events on the bus. FirstPlayTracker posts a first-play event once it has seen both
 * preparation and a playback start; most listener callbacks only change state while a bus is set.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.view.View;

import com.facebook.content.event.FbEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.PlayPosition;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayer;
import com.facebook.video.engine.VideoPlayerListener;
import com.facebook.video.engine.VideoPlayerManager;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.engine.VideoResolution;
import com.facebook.video.player.events.RVPAfterVideoPlayedEvent;
import com.facebook.video.player.events.RVPBeforeVideoPlayEvent;
import com.facebook.video.player.events.RVPFirstPlayEvent;
import com.facebook.video.player.events.RVPPlayerStateChangedEvent;
import com.facebook.video.player.events.RVPRequestPausingEvent;
import com.facebook.video.player.events.RVPRequestPlayingEvent;
import com.facebook.video.player.events.RVPRequestSeekingEvent;
import com.facebook.video.player.events.RVPRequestSetResolutionEvent;
import com.facebook.video.player.events.RVPStreamCompleteEvent;
import com.facebook.video.player.events.RVPVideoPausedEvent;
import com.facebook.video.player.events.RVPVideoPlayerReleasedEvent;
import com.facebook.video.player.events.RVPVideoSizeUpdatedEvent;
import com.facebook.video.player.events.RVPVideoViewChangedEvent;
import com.facebook.video.player.events.RichVideoPlayerEvent;
import com.facebook.video.player.events.RichVideoPlayerEventBus;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class PlaybackController {
  /**
   * ATTEMPT_TO_PLAY and ATTEMPT_TO_PAUSE mark requests already sent to the player but not yet
   * confirmed by a listener callback. SEEKING lasts from seek() until onPlaybackStarted, or, for a
   * seek made while not playing, until seek() itself sets PAUSED.
   */
  public static enum State {
    UNPREPARED, PREPARED, ATTEMPT_TO_PLAY, PLAYING, SEEKING,
    ATTEMPT_TO_PAUSE, PAUSED, PLAYBACK_COMPLETE, ERROR,
  }

  private final VideoPlayerManager playerManager;
  private final VideoLoggingUtils loggingUtils;

  /** Don't set this directly, use {@link #setState} */
  State state;
  /**
   * Reset by prepare and onVideoCompleted, so each new video or replay can fire its first-play
   * event again.
   */
  PlaybackController.FirstPlayTracker firstPlayTracker;

  /**
   * Created in the constructor with this controller's listener; the getters and commands below
   * delegate to it.
   */
  VideoPlayer player;
  /**
   * Null until setEventBus is called. While it is null, setState changes the state without
   * posting, and most PlayerListener callbacks do nothing.
   */
  RichVideoPlayerEventBus eventBus;

  /**
   * Kept across back-to-back seeks, so a second seek arriving while SEEKING still knows whether to
   * resume playback afterwards.
   */
  private boolean wasPlayingBeforeSeek;
  /** The position, in ms, that the latest playback started from. */
  private int lastStartPosition;
  private final VideoPlayerListener playerListener;
  /**
   * These same four subscriber objects are moved from the old bus to the new one whenever
   * setEventBus runs.
   */
  private final List<RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent>> subscribers;
  /**
   * Cached so that getPlayerType answers without asking the player.
   */
  private VideoAnalytics.PlayerType playerType;

  /**
   * Each call builds a new controller, and with it a new player from the manager.
   */
  private static PlaybackController construct(InjectorLike injector) {
    return new PlaybackController(
        injector.getInstance(Context.class),
        VideoPlayerManager.getInstance(injector),
        VideoLoggingUtils.getInstance(injector));
  }

  public static PlaybackController getInstance(InjectorLike injector) {
    return construct(injector);
  }

  public static Provider<PlaybackController> getProvider(InjectorLike injector) {
    return new PlaybackControllerProvider(injector);
  }

  /**
   * The subscribers are built here but stay unregistered until setEventBus supplies a bus. The
   * player is created with playerListener, so its callbacks arrive at PlayerListener.
   */
  @Inject
  public PlaybackController(
    Context context,
    VideoPlayerManager playerManager,
    VideoLoggingUtils loggingUtils) {
    this.playerManager = playerManager;
    this.loggingUtils = loggingUtils;
    playerListener = new PlayerListener();
    firstPlayTracker = new FirstPlayTracker();
    subscribers = new ArrayList<RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent>>();
    subscribers.add(new RequestPlayingEventSubscriber());
    subscribers.add(new RequestPausingEventSubscriber());
    subscribers.add(new RequestSeekingEventSubscriber());
    subscribers.add(new RequestChangeResolutionEventSubscriber());
    player = this.playerManager.createVideoPlayer(
        context,
        null,
        0,
        playerListener,
        null,
        this.loggingUtils,
        false);
    // Assigned directly rather than through setState, so no state event is posted; no bus exists
    // yet in any case.
    state = State.UNPREPARED;
  }

  public PlaybackController.State getState() {
    return state;
  }

  public View getPlayerView() {
    return player.getVideoView();
  }

  /**
   * Unregisters the subscribers from the previous bus and registers them on the new one. Passing
   * null only detaches them.
   */
  public void setEventBus(RichVideoPlayerEventBus eventBus) {
    RichVideoPlayerPluginUtils.updateEventBus(eventBus, this.eventBus, subscribers);
    this.eventBus = eventBus;
  }

  public void setResolution(VideoResolution resolution,
      VideoAnalytics.EventTriggerType eventTriggerType) {
    player.setVideoResolution(resolution, eventTriggerType);
  }

  /**
   * Dropped while PLAYING, ATTEMPT_TO_PLAY or SEEKING, so repeated requests send the player a
   * single play. A play during a seek is also dropped, because seek() resumes playback itself when
   * it needs to.
   */
  public void play(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (state == PlaybackController.State.PLAYING ||
        state == PlaybackController.State.ATTEMPT_TO_PLAY ||
        state == PlaybackController.State.SEEKING) {
      return;
    }
    setState(State.ATTEMPT_TO_PLAY);
    player.play(eventTriggerType, PlayPosition.UNSET);
  }

  /**
   * Dropped while PAUSED, ATTEMPT_TO_PAUSE or PLAYBACK_COMPLETE. From SEEKING it proceeds and
   * replaces SEEKING with ATTEMPT_TO_PAUSE.
   */
  public void pause(VideoAnalytics.EventTriggerType eventTriggerType) {
    if (state == PlaybackController.State.PAUSED ||
        state == PlaybackController.State.ATTEMPT_TO_PAUSE ||
        state == PlaybackController.State.PLAYBACK_COMPLETE) {
      return;
    }
    setState(State.ATTEMPT_TO_PAUSE);
    player.pause(eventTriggerType);
  }

  /**
   * Trace from PLAYING: wasPlayingBeforeSeek becomes true, the state becomes SEEKING, and the
   * player is paused, seeked and played again. A second seek before playback restarts keeps the
   * flag true. Trace from PAUSED: the flag is false, so only seekTo runs and the state goes
   * SEEKING then PAUSED. The position goes to the player unchanged.
   */
  public void seek(int timeInSeconds, VideoAnalytics.EventTriggerType eventTriggerType) {
    /*
     * If we're receiving multiple seeks in a row, don't update whether
     * we were playing before the seek until the first seek is complete
     * so that we don't lose track of our play state
     */
    if (state != PlaybackController.State.SEEKING) {
      wasPlayingBeforeSeek = (state == PlaybackController.State.ATTEMPT_TO_PLAY ||
          state == PlaybackController.State.PLAYING);
    }
    // SEEKING must be set before the pause below, because onPlaybackPaused ignores pauses
    // while SEEKING. Otherwise the internal pause would post RVPVideoPausedEvent and flip the state to
    // PAUSED mid-seek.
    setState(State.SEEKING);
    if (wasPlayingBeforeSeek) {
      player.pause(VideoAnalytics.EventTriggerType.BY_SEEKBAR_CONTROLLER);
    }
    player.seekTo(timeInSeconds, eventTriggerType);
    // The state stays SEEKING until onPlaybackStarted sets PLAYING, so play() requests in
    // between are dropped.
    if (wasPlayingBeforeSeek) {
      player.play(VideoAnalytics.EventTriggerType.BY_SEEKBAR_CONTROLLER, PlayPosition.UNSET);
    } else {
      // Nothing resumes here, so the seek ends at once without waiting for a player callback.
      setState(State.PAUSED);
    }
  }

  /**
   * Stored locally and also forwarded to the player.
   */
  public void setPlayerType(VideoAnalytics.PlayerType playerType) {
    this.playerType = playerType;
    player.setPlayerType(playerType);
  }

  public void setPlayerOrigin(VideoAnalytics.PlayerOrigin playerOrigin) {
    player.setPlayerOrigin(playerOrigin);
  }

  public void setChannelEligibility(ChannelEligibility channelEligibility) {
    player.setChannelEligibility(channelEligibility);
  }

  /**
   * Posts RVPPlayerStateChangedEvent only when the value really changes and a bus is set. For
   * example, onPlaybackStarted while already PLAYING posts no state event, but its own
   * RVPAfterVideoPlayedEvent is still posted.
   */
  private void setState(State state) {
    if (this.state != state) {
      this.state = state;
      if (eventBus != null) {
        eventBus.post(new RVPPlayerStateChangedEvent(state));
      }
    }
  }

  /**
   * The tracker is reset before the new params are applied, so the new video can fire first play.
   * On IOException the state becomes ERROR and the failure is logged with the video id and uri.
   */
  public void prepare(VideoPlayerParams videoPlayerParams) {
    try {
      firstPlayTracker.reset();
      player.setVideoParams(videoPlayerParams);
      setState(State.PREPARED);
    } catch (IOException e) {
      setState(State.ERROR);
      this.loggingUtils.reportUriException("Error setting video path. " + e.getMessage(),
          VideoAnalytics.PlayerType.FULL_SCREEN_PLAYER.value,
          videoPlayerParams.videoId,
          videoPlayerParams.videoUri,
          e);
    }
  }

  public VideoResolution getResolution() {
    return player.getVideoResolution();
  }

  public int getCurrentPosition() {
    return player.getCurrentPosition();
  }

  /**
   * Recorded by onPlaybackStarted from the player's current position.
   */
  public int getLastStartPosition() {
    return lastStartPosition;
  }

  public boolean isPlaying() {
    return player.isPlaying();
  }

  public boolean isBuffering() {
    return player.isBuffering();
  }

  public boolean isLive() {
    return player.isLive();
  }

  public boolean hasFiredFirstPlay() {
    return firstPlayTracker.hasFiredFirstPlay();
  }

  public VideoAnalytics.PlayerOrigin getPlayerOrigin() {
    return player.getPlayerOrigin();
  }

  public int getDuration() {
    return player.getDuration();
  }

  public VideoAnalytics.PlayerType getPlayerType() {
    return playerType;
  }

  /**
   * The state is not changed here; onPlaybackStopped later sets PLAYBACK_COMPLETE.
   */
  public void stop(VideoAnalytics.EventTriggerType eventTriggerType) {
    player.stop(eventTriggerType);
  }

  public void setMuted(boolean muted, VideoAnalytics.EventTriggerType eventTriggerType) {
    player.setMuted(muted, eventTriggerType);
  }

  /**
   * Receives the player's callbacks and confirms or overrides the state set by the request
   * methods.
   */
  class PlayerListener extends AbstractVideoPlayerListener {
    @Override
    public void onPrepared() {
      firstPlayTracker.onPrepared();
    }

    @Override
    public void onVideoSizeUpdated(int width, int height) {
      if (eventBus != null) {
        eventBus.post(new RVPVideoSizeUpdatedEvent(width, height));
      }
    }

    @Override
    public void onVideoCompleted(int startPositionMs) {
      if (eventBus != null) {
        setState(State.PLAYBACK_COMPLETE);
        eventBus.post(new RVPStreamCompleteEvent(startPositionMs));
      }
      // Runs even without a bus, so a replay of the same video can fire first play again.
      firstPlayTracker.reset();
    }

    /**
     * A play request whose load did not start puts the state in ERROR. The event is still posted
     * and carries the false flag.
     */
    @Override
    public void onPlayRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean loadStarted) {
      if (eventBus != null) {
        if (!loadStarted) {
          setState(State.ERROR);
        }
        eventBus.post(new RVPBeforeVideoPlayEvent(loadStarted));
      }
    }

    @Override
    public void onPlaybackStarted(VideoAnalytics.EventTriggerType eventTriggerType) {
      // Taken before the state change, so listeners reacting to PLAYING can already read the new
      // start position.
      lastStartPosition = getCurrentPosition();
      if (eventBus != null) {
        setState(State.PLAYING);
        eventBus.post(new RVPAfterVideoPlayedEvent());
      }
      // Called even without a bus, so the tracker's flags keep advancing.
      firstPlayTracker.onPlayStarted();
    }

    /**
     * Confirms an ATTEMPT_TO_PAUSE. Pauses reported while SEEKING come from seek() itself and are
     * ignored.
     */
    @Override
    public void onPlaybackPaused(VideoAnalytics.EventTriggerType eventTriggerType) {
      if (eventBus != null && state != State.SEEKING) {
        setState(State.PAUSED);
        eventBus.post(new RVPVideoPausedEvent());
      }
    }

    @Override
    public void onVideoViewChanged(View playerView, View titleCardView) {
      if (eventBus != null) {
        eventBus.post(new RVPVideoViewChangedEvent(playerView, titleCardView));
      }
    }

    @Override
    public void onVideoReleased() {
      if (eventBus != null) {
        eventBus.post(new RVPVideoPlayerReleasedEvent());
      }
    }

    /**
     * PLAYBACK_COMPLETE makes pause() a no-op until a later play moves the state on.
     */
    @Override
    public void onPlaybackStopped(VideoAnalytics.EventTriggerType eventTriggerType) {
      if (eventBus != null) {
        setState(State.PLAYBACK_COMPLETE);
      }
    }

    @Override
    public void onError(String error, Constants.VideoError videoError) {
      if (eventBus != null) {
        // ERROR is set first. The retry below calls the player directly, so the state stays ERROR
        // until onPlaybackStarted moves it to PLAYING.
        setState(State.ERROR);
      }
      // On a high definition error, fall back to standard definition and play again
      if (player != null && player.getVideoResolution() == VideoResolution.HIGH_DEFINITION) {
        player.setVideoResolution(VideoResolution.STANDARD_DEFINITION, VideoAnalytics.EventTriggerType.BY_USER);
        player.play(VideoAnalytics.EventTriggerType.BY_USER, PlayPosition.UNSET);
      }
    }
  }

  /**
   * Fires RVPFirstPlayEvent once per reset, after both preparation and a playback start have been
   * seen, in either order. For example, if onPlayStarted comes first, the event fires on the later
   * onPrepared.
   */
  private class FirstPlayTracker {
    private boolean playRequested;
    private boolean prepared;
    private boolean firstPlayFired;

    private FirstPlayTracker() {
      playRequested = false;
      prepared = false;
      firstPlayFired = false;
    }

    public void reset() {
      playRequested = false;
      prepared = false;
      firstPlayFired = false;
    }

    public boolean hasFiredFirstPlay() {
      return firstPlayFired;
    }

    public void onPrepared() {
      prepared = true;
      maybeFireFirstPlay();
    }

    public void onPlayStarted() {
      playRequested = true;
      maybeFireFirstPlay();
    }

    private void maybeFireFirstPlay() {
      if (!firstPlayFired && playRequested && prepared) {
        firstPlayFired = true;
        if (eventBus != null) {
          eventBus.post(new RVPFirstPlayEvent());
        }
      }
    }
  }

  /**
   * Each subscriber forwards one request event to the matching public method, so bus requests get
   * the same state guards as direct calls.
   */
  private class RequestPlayingEventSubscriber
      extends RichVideoPlayerEventSubscriber<RVPRequestPlayingEvent> {
    @Override
    public void onEvent(RVPRequestPlayingEvent pEvent) {
      onRequestPlaying(pEvent);
    }

    @Override
    public Class<RVPRequestPlayingEvent> getEventClass() {
      return RVPRequestPlayingEvent.class;
    }

    private void onRequestPlaying(RVPRequestPlayingEvent event) {
      play(event.eventTriggerType);
    }
  }

  private class RequestPausingEventSubscriber
      extends RichVideoPlayerEventSubscriber<RVPRequestPausingEvent> {
    @Override
    public void onEvent(RVPRequestPausingEvent pEvent) {
      onRequestPausing(pEvent);
    }

    @Override
    public Class<RVPRequestPausingEvent> getEventClass() {
      return RVPRequestPausingEvent.class;
    }

    private void onRequestPausing(RVPRequestPausingEvent event) {
      pause(event.eventTriggerType);
    }
  }

  private class RequestSeekingEventSubscriber
      extends RichVideoPlayerEventSubscriber<RVPRequestSeekingEvent> {
    @Override
    public void onEvent(RVPRequestSeekingEvent pEvent) {
      onRequestSeeking(pEvent);
    }

    @Override
    public Class<RVPRequestSeekingEvent> getEventClass() {
      return RVPRequestSeekingEvent.class;
    }

    private void onRequestSeeking(RVPRequestSeekingEvent event) {
      // seekPosition is passed as the timeInSeconds argument of seek().
      seek(event.seekPosition, event.eventTriggerType);
    }
  }

  private class RequestChangeResolutionEventSubscriber
      extends RichVideoPlayerEventSubscriber<RVPRequestSetResolutionEvent> {

    @Override
    public Class<RVPRequestSetResolutionEvent> getEventClass() {
      return RVPRequestSetResolutionEvent.class;
    }

    @Override
    public void onEvent(RVPRequestSetResolutionEvent pEvent) {
      onRequestChangeResolution(pEvent);
    }

    private void onRequestChangeResolution(RVPRequestSetResolutionEvent event) {
      setResolution(event.resolution, event.eventTriggerType);
    }
  }
}
