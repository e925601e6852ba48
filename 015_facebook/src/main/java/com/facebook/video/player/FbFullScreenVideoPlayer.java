/*
 * A full-screen video player view that adds analytics logging, stall timing and playback-time
 * measurement to the base full-screen player. Entry goes through enterFullScreen and
 * startFullScreen, and setupFullScreen copies the FbFullScreenParams into shared state objects:
 * timeSpentInfo, feedStoryInfo, suggestedVideoInfo and startedPlayingInfo. The play, pause and
 * seek callbacks from the media controls, plus buffering, completion, stop, activity pause/resume
 * and exit, all read and update those objects and pass positions to VideoLoggingUtils. The
 * timeHelper is started on entry and on the first play, and stopped on pause, completion and a
 * playing exit.
 */
package com.facebook.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.video.analytics.FullScreenStartedPlayingInfo;
import com.facebook.video.analytics.SuggestedVideoInfo;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoTimeSpentInfo;
import com.facebook.video.engine.ExitFullScreenResult;
import com.facebook.video.engine.VideoControlListener;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayer;
import com.facebook.video.server.VideoPerformanceLogger;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class FbFullScreenVideoPlayer extends BaseFullScreenVideoPlayer {
  static final Class<?> TAG = FbFullScreenVideoPlayer.class;

  /**
   * Player type reported in most log calls; handleError reports the FULL_SCREEN_PLAYER constant
   * directly instead.
   */
  VideoPlayer.PlayerType playerType = VideoPlayer.PlayerType.FULL_SCREEN_PLAYER;

  private MonotonicClock clock;

  protected VideoLoggingUtils loggingUtils;

  /**
   * Holds the current position and the last start position. After each logged pause or stop, the
   * last start moves up to the current position, so each event covers only the segment since the
   * previous start.
   */
  VideoTimeSpentInfo timeSpentInfo = new VideoTimeSpentInfo();

  protected VideoFeedStoryInfo feedStoryInfo = new VideoFeedStoryInfo();

  protected SuggestedVideoInfo suggestedVideoInfo = new SuggestedVideoInfo();

  protected FullScreenStartedPlayingInfo startedPlayingInfo = new FullScreenStartedPlayingInfo();

  private FbErrorReporter errorReporter;
  /**
   * Clock time from onBufferingStart, read in onBufferingEnd.
   */
  private long stallStartTime;
  /**
   * Running total of stall milliseconds; setupFullScreen sets it back to 0 for each new
   * full-screen session.
   */
  private int cumulativeStallTime = 0;
  /**
   * Params kept from setupFullScreen so exitFullScreen can write exit state back into them; null
   * until setup has run.
   */
  private FbFullScreenParams fullScreenParams;
  private VideoPlayer.SourceType sourceType = VideoPlayer.SourceType.FROM_STREAM;
  /**
   * Created in setServices, so it stays null until injection has happened.
   */
  VideoPerformanceLogger.TimeHelper timeHelper;

  public FbFullScreenVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }

  public FbFullScreenVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public FbFullScreenVideoPlayer(Context context) {
    super(context);
    initialize(context);
  }

  /**
   * Called by the injector; each call creates a fresh timeHelper from the performance logger.
   */
  @Inject
  public final void setServices(
      MonotonicClock clock,
      VideoLoggingUtils loggingUtils,
      VideoPerformanceLogger videoPerformanceLogger,
      FbErrorReporter fbErrorReporter
  ) {
    this.clock = clock;
    this.loggingUtils = loggingUtils;
    this.timeHelper = videoPerformanceLogger.createTimeHelper();
    this.errorReporter = fbErrorReporter;
  }

  /**
   * Injection runs before the control listener is attached, so clock, loggingUtils and timeHelper
   * are set before any play, pause or seek callback can use them.
   */
  private void initialize(Context context) {
    FbInjector.inject(FbFullScreenVideoPlayer.class, this);
    mediaControls.setListener(controlListener);

    // Set analytics tag
    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.VIDEO);
    TrackingNodes.setTrackingNode(videoView.getView(), TrackingNodes.TrackingNode.VIDEO);
    TrackingNodes.setTrackingNode(mediaControls, TrackingNodes.TrackingNode.MEDIA_CONTROLS);
    TrackingNodes.setTrackingNode(subtitleView, TrackingNodes.TrackingNode.SUBTITLE);
  }

  @Override
  protected boolean handleError(MediaPlayer mp, int what, int extra) {
    // Only errors that isExpectedError rejects are reported, with both codes in the message. The
    // base handling always runs afterwards, and its result is returned.
    if (!isExpectedError(what)) {
      String reason = StringUtil.format("FullScreen VideoView error = %d %d",
          what,
          extra);
      loggingUtils.reportException(
          reason,
          VideoPlayer.PlayerType.FULL_SCREEN_PLAYER.value,
          feedStoryInfo.getVideoId(),
          videoUri,
          null);
    }

    return super.handleError(mp, what, extra);
  }

  /**
   * No-op hooks. controlListener calls them after its own logging so a subclass can react to play
   * and pause.
   */
  protected void onPlay(VideoAnalytics.EventTriggerType eventTriggerType) {}
  protected void onPause(VideoAnalytics.EventTriggerType eventTriggerType) {}

  @Override
  protected void handleCompletion(MediaPlayer mp) {

    // Forces the logged position to the full duration so the completion event reports the end. mp
    // may be null, in which case -1 is only written to the debug log.
    timeSpentInfo.setCurrentPosition(videoDurationMs);
    timeHelper.stopAt(videoView.getVideoViewDurationInMillis());
    int duration = mp == null ? -1 : mp.getDuration();
    BLog.debug(TAG, "Playback complete at %d", duration);
    super.handleCompletion(mp);

    loggingUtils.logVideoCompleted(
        feedStoryInfo.getTrackingCodes(),
        playerType.value,
        timeSpentInfo.getCurrentPosition(),
        timeSpentInfo.getLastStartPosition(),
        feedStoryInfo.getVideoId(),
        suggestedVideoInfo.getLoggingData(),
        getPlayerOrigin(),
        feedStoryInfo.getVideoType().value,
        feedStoryInfo.getLoggingExtras());

    // After the completion log, positions go back to 0 so a replay is measured from the start.
    timeSpentInfo.resetTo(0);
    startedPlayingInfo.resetPosition(0);
  }

  @Override
  protected void onBufferingStart() {
    super.onBufferingStart();

    this.stallStartTime = clock.now();
  }

  @Override
  protected void onBufferingEnd() {
    super.onBufferingEnd();

    // A stall is only measured and logged when the loading indicator is visible at this point;
    // otherwise the method returns without changing the totals.
    if (loadingIndicator.getVisibility() != View.VISIBLE) {
      return;
    }

    // Elapsed stall time, for example 10000 at start and 11500 now gives 1500 ms. It is added to
    // the total, and the spec text shows 1.5 s.
    int stallTimeMs = (int) (clock.now() - stallStartTime);
    cumulativeStallTime += stallTimeMs;

    loggingUtils.logEndStallTime(
        feedStoryInfo.getTrackingCodes(),
        playerType.value,
        stallTimeMs,
        getVideoView().getVideoViewCurrentPosition(),
        feedStoryInfo.getVideoId(),
        getPlayerOrigin(),
        feedStoryInfo.getLoggingExtras());

    videoSpecText.setFloatValue(VideoSpecText.VideoSpecParam.LAST_STALL_TIME, stallTimeMs / 1000.0f);
    videoSpecText.setFloatValue(VideoSpecText.VideoSpecParam.CUMULATIVE_STALL_TIME, cumulativeStallTime / 1000.0f);
  }

  @Override
  public void enterFullScreen(final BaseFullScreenParams params) {
    // Throws UnsupportedOperationException for non-Fb params before any state is reset.
    final FbFullScreenParams fullScreenParams = toFullScreenParams(params);

    BLog.debug(TAG, "Enter Full Screen %d", params.getStartPosition());

    // Start-playing state and the timer are cleared, and the timer is restarted at the requested
    // start position before the full-screen transition begins.
    startedPlayingInfo.reset();
    timeHelper.reset();
    timeHelper.startAt(fullScreenParams.getStartPosition());
    startFullScreen(fullScreenParams);
  }

  protected FbFullScreenParams toFullScreenParams(final BaseFullScreenParams params) {
    if (!(params instanceof FbFullScreenParams)) {
      throw new UnsupportedOperationException("Cannot play video on " +
          getClass().getSimpleName() +
          " without FbFullScreenParams");
    }
    return (FbFullScreenParams) params;
  }

  /**
   * Runs the base entry first, then logs the enter event with the story and suggestion info held
   * at that moment.
   */
  public void startFullScreen(FbFullScreenParams fullScreenParams) {
    super.enterFullScreen(fullScreenParams);
    loggingUtils.logEnterFullScreen(
        feedStoryInfo.getTrackingCodes(),
        fullScreenParams.getEventTriggerType().value,
        fullScreenParams.getStartPosition(),
        fullScreenParams.getLastStartPosition(),
        feedStoryInfo.getVideoId(),
        suggestedVideoInfo.getLoggingData(),
        getPlayerOrigin(),
        feedStoryInfo.getLoggingExtras());
  }

  @Override
  protected void setupFullScreen(final BaseFullScreenParams params) {
    super.setupFullScreen(params);
    final FbFullScreenParams fullScreenParams = toFullScreenParams(params);

    // Per-session state is replaced here: the stored params, the stall total, the source type, the
    // duration and both time-spent positions.
    this.fullScreenParams = fullScreenParams;
    cumulativeStallTime = 0;
    sourceType = fullScreenParams.getSourceType();
    videoDurationMs = fullScreenParams.getVideoDurationMs();

    timeSpentInfo.init(fullScreenParams.getStartPosition(), fullScreenParams.getLastStartPosition());
    feedStoryInfo.setStoryInfo(
        fullScreenParams.getTrackingCodes(),
        fullScreenParams.getVideoId(),
        fullScreenParams.getVideoType(),
        fullScreenParams.getLoggingExtras()
    );

    suggestedVideoInfo.setSuggestedVideos(fullScreenParams.getSuggestedVideos());
    startedPlayingInfo.setLastStartPosition(fullScreenParams.getLastStartPosition());

    // The listener is optional; without one, only logging happens.
    if (getFullScreenListener() != null) {
      getFullScreenListener().onStartFullScreen(
          params.getEventTriggerType(),
          fullScreenParams.getLastStartPosition());
    }

    // A start position of 0 logs a requested-playing event. Any other position, for example 5000
    // ms when continuing from the feed, logs started-playing only when
    // startedPlayingInfo.shouldLogStartOnEnter() allows it.
    if (fullScreenParams.getStartPosition() == 0) {
      loggingUtils.logRequestedPlaying(
          feedStoryInfo.getTrackingCodes(),
          playerType.value,
          fullScreenParams.getEventTriggerType().value,
          fullScreenParams.getStartPosition(),
          sourceType.value,
          feedStoryInfo.getVideoId(),
          suggestedVideoInfo.getLoggingData(),
          getPlayerOrigin(),
          fullScreenParams.getPlayReason(),
          feedStoryInfo.getLoggingExtras());
    } else if (startedPlayingInfo.shouldLogStartOnEnter()) {
      loggingUtils.logStartedPlaying(
          feedStoryInfo.getTrackingCodes(),
          playerType.value,
          fullScreenParams.getEventTriggerType().value,
          fullScreenParams.getStartPosition(),
          feedStoryInfo.getVideoId(),
          suggestedVideoInfo.getLoggingData(),
          getPlayerOrigin(),
          feedStoryInfo.getVideoType().value,
          feedStoryInfo.getLoggingExtras());
    }

    // The source line in the spec text is only set when the params carry a source type.
    if (fullScreenParams.getSourceType() != null) {
      videoSpecText.setValue(VideoSpecText.VideoSpecParam.SOURCE, fullScreenParams.getSourceType().value);
    }
  }

  @Override
  protected boolean exitFullScreen(final VideoAnalytics.EventTriggerType eventTriggerType) {
    // True when the video is paused. The timer is stopped only for a playing video, because
    // onPauseRequested already stopped it for a paused one.
    boolean shouldUpdateState = !videoView.isPlaying();
    boolean onBackCalled = false;

    // The position is captured before the base exit runs and is used for both the write-back and
    // the exit log.
    timeSpentInfo.setCurrentPosition(videoView.getVideoViewCurrentPosition());
    if (!shouldUpdateState) {
      timeHelper.stopAt(timeSpentInfo.getCurrentPosition());
    }

    BLog.debug(TAG, "Back pressed %d", timeSpentInfo.getCurrentPosition());

    // Logging and the true result happen only when the base exit succeeds; otherwise the method
    // returns false without logging.
    if (super.exitFullScreen(eventTriggerType)) {
      final boolean shouldNotify = getFullScreenListener() != null;

      // Exit state is copied into the stored params for the listener. checkNotNull throws if
      // setupFullScreen never ran.
      if (shouldNotify) {
        Preconditions.checkNotNull(fullScreenParams);
        fullScreenParams.setCurrentPosition(timeSpentInfo.getCurrentPosition())
            .setLastStartPosition(timeSpentInfo.getLastStartPosition())
            .setSuggestedVideo(suggestedVideoInfo.getSuggestedVideo())
            .setExitTriggerType(eventTriggerType);
      }

      loggingUtils.logExitFullScreen(
          feedStoryInfo.getTrackingCodes(),
          eventTriggerType.value,
          timeSpentInfo.getCurrentPosition(),
          timeSpentInfo.getLastStartPosition(),
          feedStoryInfo.getVideoId(),
          suggestedVideoInfo.getLoggingData(),
          getPlayerOrigin(),
          feedStoryInfo.getLoggingExtras(),
          shouldNotify);

      startedPlayingInfo.clearPendingState();
      onBackCalled = true;
    }

    return onBackCalled;
  }

  /**
   * Builds the result reported on exit. Negative positions are soft-reported and clamped: the
   * current position goes to 0, and the last start takes the clamped current value. For example,
   * -5 and -1 become 0 and 0.
   */
  @Override
  protected ExitFullScreenResult getExitFullScreenResult() {
    boolean isPaused = !videoView.isPlaying();

    int currentPosMS = videoView.getVideoViewCurrentPosition();
    if (currentPosMS < 0) {
      errorReporter.softReport(
          TAG.getName(),
          StringLocaleUtil.format("Found a negative current position %d", currentPosMS));
      currentPosMS = 0;
    }

    int lastStartPosition = timeSpentInfo.getLastStartPosition();
    if (lastStartPosition < 0) {
      errorReporter.softReport(
          TAG.getName(),
          StringLocaleUtil.format("Found a negative last start position %d",
              timeSpentInfo.getLastStartPosition()));
      lastStartPosition = currentPosMS;
    }

    return new ExitFullScreenResult(
        isPaused,
        playbackCompleted,
        currentPosMS,
        lastStartPosition,
        suggestedVideoInfo.getSuggestedVideo());
  }

  @Override
  protected void stopPlayback(final VideoAnalytics.EventTriggerType eventTriggerType) {
    // Playing state and position are read before super.stopPlayback, so they describe playback as
    // it was before stopping.
    boolean isPlaying = getVideoView().isPlaying();

    final int currentPositionMs = videoView.getVideoViewCurrentPosition();

    super.stopPlayback(eventTriggerType);

    // A pause is logged when logPauseOnDismiss is set, or when exiting-pause logging is enabled
    // and the video was playing. Afterwards the last start moves to the stop point.
    if (logPauseOnDismiss || (startedPlayingInfo.shouldLogExitingPause() && isPlaying)) {
      timeSpentInfo.setCurrentPosition(currentPositionMs);
      loggingUtils.logVideoPause(
          feedStoryInfo.getTrackingCodes(),
          playerType.value,
          eventTriggerType.value,
          timeSpentInfo.getCurrentPosition(),
          timeSpentInfo.getLastStartPosition(),
          feedStoryInfo.getVideoId(),
          suggestedVideoInfo.getLoggingData(),
          getPlayerOrigin(),
          feedStoryInfo.getVideoType().value,
          feedStoryInfo.getLoggingExtras());

      timeSpentInfo.setLastStartPosition(currentPositionMs);
      this.startedPlayingInfo.clearPendingState();
    }
  }

  @Override
  public void onActivityResume() {
    super.onActivityResume();

    // Logs the resume at the resume position. A started-playing event with the BY_ANDROID trigger
    // follows only when wasPaused is false.
    int resumeMediaPositionMs = getResumePosition();
    loggingUtils.logFullScreenOnResume(
        feedStoryInfo.getTrackingCodes(),
        feedStoryInfo.getVideoId(),
        resumeMediaPositionMs,
        getPlayerOrigin(),
        suggestedVideoInfo.getLoggingData());

    if (!wasPaused) {
      loggingUtils.logStartedPlaying(
          feedStoryInfo.getTrackingCodes(),
          playerType.value,
          VideoAnalytics.EventTriggerType.BY_ANDROID.value,
          resumeMediaPositionMs,
          feedStoryInfo.getVideoId(),
          suggestedVideoInfo.getLoggingData(),
          getPlayerOrigin(),
          feedStoryInfo.getVideoType().value,
          feedStoryInfo.getLoggingExtras());
    }
  }

  @Override
  public void onActivityPause() {
    // Both values are read before super.onActivityPause, so the base pause cannot change what is
    // logged.
    final int currentMediaPosition = videoView.getVideoViewCurrentPosition();
    final int pauseTimeMs = getCurrentMediaTimeResetable();

    super.onActivityPause();

    timeSpentInfo.setCurrentPosition(currentMediaPosition);

    loggingUtils.logVideoPause(
        feedStoryInfo.getTrackingCodes(),
        playerType.value,
        VideoAnalytics.EventTriggerType.BY_ANDROID.value,
        timeSpentInfo.getCurrentPosition(),
        timeSpentInfo.getLastStartPosition(),
        feedStoryInfo.getVideoId(),
        suggestedVideoInfo.getLoggingData(),
        getPlayerOrigin(),
        feedStoryInfo.getVideoType().value,
        feedStoryInfo.getLoggingExtras());

    loggingUtils.logFullScreenOnPause(
        feedStoryInfo.getTrackingCodes(),
        feedStoryInfo.getVideoId(),
        pauseTimeMs,
        getPlayerOrigin(),
        suggestedVideoInfo.getLoggingData());

    // For example, with last start 2000 and a pause at 9000, the pause is logged as 9000 from
    // 2000, and then the last start becomes 9000.
    timeSpentInfo.setLastStartPosition(currentMediaPosition);
    startedPlayingInfo.clearPendingState();
  }

  /**
   * Receives play, pause and seek requests from mediaControls; it is attached in initialize.
   */
  private final VideoControlListener controlListener =
      new VideoControlListener() {
        @Override
        public void onPlayRequested(VideoAnalytics.EventTriggerType eventTriggerType) {
          // The timer restarts from the current position only on the first play since the last
          // reset of startedPlayingInfo.
          if (!startedPlayingInfo.hasStartedPlaying()) {
            timeHelper.reset();
            timeHelper.startAt(videoView.getVideoViewCurrentPosition());
          }

          startedPlayingInfo.setStartedPlaying();
          timeHelper.markPlaying();

          BLog.debug(TAG, "Play %d", videoView.getVideoViewCurrentPosition());
          // Started-playing is logged only when the play did not come from the seekbar and
          // startedPlayingInfo.shouldLogStart accepts the current last start position.
          boolean playingFromSeekBar = eventTriggerType ==
              VideoAnalytics.EventTriggerType.BY_SEEKBAR_CONTROLLER;
          boolean hasStartedPlaying = startedPlayingInfo.shouldLogStart(timeSpentInfo.getLastStartPosition());
          if (!playingFromSeekBar && hasStartedPlaying) {
            loggingUtils.logStartedPlaying(
                feedStoryInfo.getTrackingCodes(),
                playerType.value,
                eventTriggerType.value,
                videoView.getVideoViewCurrentPosition(),
                feedStoryInfo.getVideoId(),
                suggestedVideoInfo.getLoggingData(),
                getPlayerOrigin(),
                feedStoryInfo.getVideoType().value,
                feedStoryInfo.getLoggingExtras());
          }

          onPlay(eventTriggerType);
          // Pending state is cleared after the hook runs, so onPlay still sees it.
          startedPlayingInfo.clearPendingState();
        }

        @Override
        public void onPauseRequested(VideoAnalytics.EventTriggerType eventTriggerType) {
          // The timer stops on every pause, including seekbar pauses.
          timeHelper.stopAt(videoView.getVideoViewCurrentPosition());

          BLog.debug(TAG, "Pause %d", videoView.getVideoViewCurrentPosition());
          // Seekbar pauses are neither logged nor move the last start position, so dragging the
          // seekbar does not split the watched segment.
          if (eventTriggerType != VideoAnalytics.EventTriggerType.BY_SEEKBAR_CONTROLLER) {
            timeSpentInfo.setCurrentPosition(videoView.getVideoViewCurrentPosition());

            loggingUtils.logVideoPause(
                feedStoryInfo.getTrackingCodes(),
                playerType.value,
                eventTriggerType.value,
                timeSpentInfo.getCurrentPosition(),
                timeSpentInfo.getLastStartPosition(),
                feedStoryInfo.getVideoId(),
                suggestedVideoInfo.getLoggingData(),
                getPlayerOrigin(),
                feedStoryInfo.getVideoType().value,
                feedStoryInfo.getLoggingExtras());

            timeSpentInfo.setLastStartPosition(timeSpentInfo.getCurrentPosition());
          }

          onPause(eventTriggerType);
        }

        @Override
        public void onSeek(int seekMS) {
          BLog.debug(
              TAG,
              "seek %d -> %d",
              seekMS,
              videoView.getVideoViewCurrentPosition());

          // Records the seek value and the view position, logs the seek, then applies it. The
          // resulting last start position is handed to startedPlayingInfo for the next play check.
          timeSpentInfo.setSeekPositions(seekMS, videoView.getVideoViewCurrentPosition());
          loggingUtils.logVideoSeek(
              feedStoryInfo.getTrackingCodes(),
              playerType.value,
              VideoAnalytics.EventTriggerType.BY_USER.value,
              seekMS,
              timeSpentInfo.getCurrentPosition(),
              timeSpentInfo.getLastStartPosition(),
              feedStoryInfo.getVideoId(),
              suggestedVideoInfo.getLoggingData(),
              getPlayerOrigin(),
              feedStoryInfo.getLoggingExtras());

          timeSpentInfo.applySeek();
          startedPlayingInfo.onSeekTo(timeSpentInfo.getLastStartPosition());
        }
      };

  /**
   * Controls whether setupFullScreen may log started-playing when entering at a nonzero position.
   */
  public void setLogEnteringStartEvent(boolean logEnteringStartEvent) {
    startedPlayingInfo.setLogEnteringStartEvent(logEnteringStartEvent);
  }

  /**
   * Controls whether stopPlayback logs a pause for a video that was playing.
   */
  public void setLogExitingPauseEvent(boolean logExitingPauseEvent) {
    startedPlayingInfo.setLogExitingPauseEvent(logExitingPauseEvent);
  }
}
