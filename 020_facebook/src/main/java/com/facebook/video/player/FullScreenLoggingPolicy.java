/*
 * Turns full-screen video player events into analytics calls on VideoLoggingUtils, filling each
 * call from info objects shared by reference since construction. applyParams first copies a
 * FullScreenParams snapshot into those objects, and the log methods then read tracking, player,
 * source and suggestion data from them. VideoTimeSpentInfo holds the current watched segment as a
 * start and a last position; the methods that end a segment log it and then move the start
 * forward, so the next segment continues from there. A StallTimeCalculation must be installed
 * through setStallTimeCalculation before any event that marks or resets it, and the suppressed
 * flag gates the end and close events.
 */
package com.facebook.video.player;

import android.net.Uri;

import com.facebook.common.util.StringUtil;
import com.facebook.video.analytics.FullScreenStartedPlayingInfo;
import com.facebook.video.analytics.StallTimeCalculation;
import com.facebook.video.analytics.SuggestedVideoInfo;
import com.facebook.video.analytics.VideoAnalytics.EventTriggerType;
import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoDataSourceInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoPlayerInfo;
import com.facebook.video.analytics.VideoStallTimeInfo;
import com.facebook.video.analytics.VideoTimeSpentInfo;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.server.VideoPerformanceLogger;
import com.google.common.base.Preconditions;

public class FullScreenLoggingPolicy {

  private final VideoPerformanceLogger.TimeHelper timeHelper;
  private final VideoLoggingUtils loggingUtils;
  private final VideoTimeSpentInfo timeSpentInfo;
  private final VideoFeedStoryInfo feedStoryInfo;
  private final SuggestedVideoInfo suggestedVideoInfo;
  private final FullScreenStartedPlayingInfo startedPlayingInfo;
  private final VideoDataSourceInfo dataSourceInfo;
  private final VideoAnalyticsRequiredInfo requiredInfo;
  private final VideoPlayerInfo playerInfo;
  /**
   * Null until setStallTimeCalculation runs; the playing, stopped, started, stall, seek-complete
   * and segment methods, and logConditionalEvent on its logging path, all dereference it.
   */
  private StallTimeCalculation mStallTimeCalculation;
  /**
   * When true, logPlayEndEvent and logFullScreenClosed return without logging, and
   * getActiveStallTimeCalculation hands out the stall data instead of null.
   */
  private boolean suppressed;

  public FullScreenLoggingPolicy(
      VideoLoggingUtils loggingUtils,
      VideoTimeSpentInfo timeSpentInfo,
      VideoFeedStoryInfo feedStoryInfo,
      SuggestedVideoInfo suggestedVideoInfo,
      FullScreenStartedPlayingInfo startedPlayingInfo,
      VideoDataSourceInfo dataSourceInfo,
      VideoAnalyticsRequiredInfo requiredInfo,
      VideoStallTimeInfo videoStallTimeInfo,
      VideoPlayerInfo playerInfo,
      VideoPerformanceLogger.TimeHelper timeHelper) {
    this.loggingUtils = loggingUtils;
    this.timeSpentInfo = timeSpentInfo;
    this.feedStoryInfo = feedStoryInfo;
    this.suggestedVideoInfo = suggestedVideoInfo;
    this.startedPlayingInfo = startedPlayingInfo;
    this.dataSourceInfo = dataSourceInfo;
    this.requiredInfo = requiredInfo;
    this.playerInfo = playerInfo;
    this.timeHelper = timeHelper;
  }

  public void logPlayingEvent(
      EventTriggerType triggerType,
      int playerPosition) {

    // Marked even when isLoggable filters out the event, so stall timing still tracks sessions
    // that are not being reported.
    mStallTimeCalculation.markPlaying();
    if (isLoggable()) {
      loggingUtils.logVideoPlaying(
          feedStoryInfo.getTracking(),
          playerInfo.getPlayerType().value,
          triggerType.value,
          playerPosition,
          dataSourceInfo.getStreamSourceType().value,
          requiredInfo.getValue(),
          suggestedVideoInfo.getAnalyticsData(),
          playerInfo.getPlayerOrigin(),
          suggestedVideoInfo.getVideoId(),
          feedStoryInfo.getTriggerType().value,
          feedStoryInfo.isFlagged());
    }
  }

  public void logStoppedEvent(
      EventTriggerType triggerType,
      int playerPosition) {
    mStallTimeCalculation.markStopped();
    if (isLoggable()) {
      loggingUtils.logVideoPaused(
          feedStoryInfo.getTracking(),
          playerInfo.getPlayerType().value,
          triggerType.value,
          dataSourceInfo.getStreamSourceType().value,
          requiredInfo.getValue(),
          suggestedVideoInfo.getAnalyticsData(),
          playerInfo.getPlayerOrigin(),
          suggestedVideoInfo.getVideoId(),
          feedStoryInfo.getTriggerType().value,
          feedStoryInfo.isFlagged(),
          getActiveStallTimeCalculation());
    } else {
      logStallEvent(triggerType, playerPosition);
    }
    // Reset after either branch so stall data already attached to this event is not reported again
    // with the next one.
    mStallTimeCalculation.reset();
  }

  public void logPlayStarted(
      EventTriggerType triggerType,
      int playerPosition) {
    mStallTimeCalculation.markStopped();
    // Only the first start of a session opens the timer at playerPosition; later calls keep the
    // earlier start and just finish the timer again.
    if (!startedPlayingInfo.hasStarted()) {
      timeHelper.start();
      timeHelper.setStartPosition(playerPosition);
    }
    startedPlayingInfo.markStarted();
    timeHelper.finish();
    if (isLoggable()) {
      loggingUtils.logVideoStarted(
          feedStoryInfo.getTracking(),
          playerInfo.getPlayerType().value,
          triggerType.value,
          playerPosition,
          dataSourceInfo.getStreamSourceType().value,
          requiredInfo.getValue(),
          suggestedVideoInfo.getAnalyticsData(),
          playerInfo.getPlayerOrigin(),
          suggestedVideoInfo.getVideoId(),
          feedStoryInfo.getTriggerType().value,
          feedStoryInfo.isFlagged(),
          getActiveStallTimeCalculation());
      // Reset only when the event was logged, so stall data from an unlogged start stays pending
      // for the next event that reports it.
      mStallTimeCalculation.reset();
    }
  }

  private boolean isLoggable() {
    // True when startedPlayingInfo accepts the current segment start, or when it asks for logging
    // regardless of position.
    return startedPlayingInfo.shouldLogFrom(timeSpentInfo.getStartPosition()) ||
        startedPlayingInfo.shouldAlwaysLog();
  }

  public void logPlayEndEvent(
      EventTriggerType triggerType,
      int playerPosition) {
    if (suppressed) {
      return;
    }
    if (!startedPlayingInfo.hasStarted()) {
      timeHelper.start();
      timeHelper.setStartPosition(playerPosition);
    }
    startedPlayingInfo.markStarted();
    timeHelper.finish();
    // Unlike logPlayStarted, this checks only shouldLogFrom, ignores shouldAlwaysLog, sends null
    // stall data and leaves the stall calculation untouched.
    if (startedPlayingInfo.shouldLogFrom(timeSpentInfo.getStartPosition())) {
      loggingUtils.logVideoStarted(
          feedStoryInfo.getTracking(),
          playerInfo.getPlayerType().value,
          triggerType.value,
          playerPosition,
          dataSourceInfo.getStreamSourceType().value,
          requiredInfo.getValue(),
          suggestedVideoInfo.getAnalyticsData(),
          playerInfo.getPlayerOrigin(),
          suggestedVideoInfo.getVideoId(),
          feedStoryInfo.getTriggerType().value,
          feedStoryInfo.isFlagged(),
          null);
    }
    // Cleared whether or not the event was logged, ending the started state recorded by
    // markStarted above.
    startedPlayingInfo.reset();
  }

  public void logStallEvent(
      EventTriggerType triggerType,
      int playerPosition) {
    // The timer end takes the raw position, before the clamp below adjusts it for the segment.
    timeHelper.setEndPosition(playerPosition);

    // Never report a position before the start of the current segment.
    if (playerPosition < timeSpentInfo.getStartPosition()) {
      // For example, a position of 7 with segment start 10 is passed to updatePosition as 10, so
      // the logged segment never runs backwards.
      playerPosition = timeSpentInfo.getStartPosition();
    }

    timeSpentInfo.updatePosition(playerPosition);

    loggingUtils.logWatchedSegment(
        feedStoryInfo.getTracking(),
        playerInfo.getPlayerType().value,
        triggerType.value,
        timeSpentInfo.getLastPosition(),
        timeSpentInfo.getStartPosition(),
        requiredInfo.getValue(),
        suggestedVideoInfo.getAnalyticsData(),
        playerInfo.getPlayerOrigin(),
        feedStoryInfo.getTriggerType().value,
        feedStoryInfo.isFlagged(),
        getActiveStallTimeCalculation());
    mStallTimeCalculation.reset();
    // Moving the start to the logged last position makes the next segment begin where this one was
    // reported to end.
    timeSpentInfo.moveStartTo(timeSpentInfo.getLastPosition());
  }

  public void logUserSeekEvent(int playerPosition, int seekTarget) {
    // The seek is recorded first so that the target logged below comes from getLastPosition;
    // afterwards the seek state is cleared and startedPlayingInfo takes the segment start as its
    // seek position.
    timeSpentInfo.onSeek(playerPosition, seekTarget);
    loggingUtils.logVideoSeek(
        feedStoryInfo.getTracking(),
        playerInfo.getPlayerType().value,
        EventTriggerType.BY_USER.value,
        playerPosition,
        timeSpentInfo.getLastPosition(),
        requiredInfo.getValue(),
        suggestedVideoInfo.getAnalyticsData(),
        playerInfo.getPlayerOrigin(),
        feedStoryInfo.isFlagged());
    timeSpentInfo.clearSeek();
    startedPlayingInfo.setSeekPosition(timeSpentInfo.getStartPosition());
  }

  public void logSeekCompleteEvent(int seekPosition, int stallStartPosition) {
    timeSpentInfo.updatePosition(seekPosition);
    // The segment position moves to seekPosition while the timer end is set to stallStartPosition,
    // so the two can differ.
    timeHelper.setEndPosition(stallStartPosition);
    mStallTimeCalculation.markStopped();
    loggingUtils.logSeekCompleted(
        feedStoryInfo.getTracking(),
        playerInfo.getPlayerType().value,
        timeSpentInfo.getLastPosition(),
        timeSpentInfo.getStartPosition(),
        requiredInfo.getValue(),
        suggestedVideoInfo.getAnalyticsData(),
        playerInfo.getPlayerOrigin(),
        feedStoryInfo.getTriggerType().value,
        feedStoryInfo.isFlagged(),
        getActiveStallTimeCalculation());
    mStallTimeCalculation.reset();
    // After logging, stall data is reset and both the seek and start positions are reset to 0.
    timeSpentInfo.resetSeek(0);
    startedPlayingInfo.resetPosition(0);
  }

  /**
   * Opens the timer at position unconditionally, whereas logPlayStarted opens it only when no
   * start was recorded yet.
   */
  public void beginPlaybackAt(int position) {
    startedPlayingInfo.prepareStart();
    timeHelper.start();
    timeHelper.setStartPosition(position);
  }

  public void logFullScreenOpened(FullScreenParams fullScreenParams) {
    loggingUtils.logFullScreenEntered(
        feedStoryInfo.getTracking(),
        fullScreenParams.getTriggerType().value,
        fullScreenParams.getTimeSpent(),
        fullScreenParams.getTimeSpentCount(),
        requiredInfo.getValue(),
        suggestedVideoInfo.getAnalyticsData(),
        playerInfo.getPlayerOrigin(),
        feedStoryInfo.isFlagged());
  }

  /**
   * Must run before the log methods so they report this video's tracking, source and origin.
   * setPositions receives getTimeSpent then getTimeSpentCount, which read the params' last and
   * start positions respectively.
   */
  public void applyParams(FullScreenParams fullScreenParams) {
    timeSpentInfo.setPositions(fullScreenParams.getTimeSpent(), fullScreenParams.getTimeSpentCount());
    feedStoryInfo.setStoryInfo(
        fullScreenParams.getFeedStoryJson(),
        fullScreenParams.getFeedTriggerType(),
        fullScreenParams.isFeedStoryFlagged());
    suggestedVideoInfo.setSuggested(fullScreenParams.isSuggestedVideo());
    startedPlayingInfo.setStartPosition(fullScreenParams.getTimeSpentCount());
    dataSourceInfo.setStreamSourceType(fullScreenParams.getStreamSourceType());
    playerInfo.setPlayerOrigin(fullScreenParams.getPlayerOrigin());
    suggestedVideoInfo.setVideoId(fullScreenParams.getSuggestedVideoId());
    requiredInfo.setValue(fullScreenParams.getRequiredInfoValue());
  }

  public void logFullScreenClosed(FullScreenParams fullScreenParams) {
    if (suppressed) {
      return;
    }
    // Stall data is never attached here; the close event always passes null.
    loggingUtils.logVideoClosed(
        feedStoryInfo.getTracking(),
        playerInfo.getPlayerType().value,
        fullScreenParams.getTriggerType().value,
        fullScreenParams.getTimeSpent(),
        dataSourceInfo.getStreamSourceType().value,
        requiredInfo.getValue(),
        suggestedVideoInfo.getAnalyticsData(),
        playerInfo.getPlayerOrigin(),
        suggestedVideoInfo.getVideoId(),
        feedStoryInfo.getTriggerType().value,
        feedStoryInfo.isFlagged(),
        null);
  }

  public void updateTimePosition(int playerPosition, boolean seekCompleted) {
    timeSpentInfo.updatePosition(playerPosition);
    // When seekCompleted is true only the segment position advances and the timer end keeps its
    // previous value.
    if (!seekCompleted) {
      timeHelper.setEndPosition(timeSpentInfo.getLastPosition());
    }
  }

  public void logTriggeredEvent(EventTriggerType triggerType) {
    loggingUtils.logFullScreenExitEvent(
        feedStoryInfo.getTracking(),
        triggerType.value,
        timeSpentInfo.getLastPosition(),
        timeSpentInfo.getStartPosition(),
        requiredInfo.getValue(),
        suggestedVideoInfo.getAnalyticsData(),
        playerInfo.getPlayerOrigin(),
        feedStoryInfo.isFlagged(),
        true);
    // Cleared after the exit event so the started state does not carry past the full-screen exit.
    startedPlayingInfo.reset();
  }

  public void logConditionalEvent(
      EventTriggerType triggerType,
      boolean captureFrameUpdated,
      boolean stillPlaying,
      int playerPosition,
      int easePosition) {

    // Logging happens when a frame capture updated, or when startedPlayingInfo reports playing and
    // the caller says playback continues; in every other case nothing is touched.
    boolean isLoggable = false;
    if (captureFrameUpdated) {
      isLoggable = true;
    } else if (startedPlayingInfo.isPlaying()) {
      if (stillPlaying) {
        isLoggable = true;
      }
    }

    if (isLoggable) {
      if (playerPosition < timeSpentInfo.getStartPosition()) {
        playerPosition = timeSpentInfo.getStartPosition();
      }

      timeSpentInfo.updatePosition(playerPosition);

      loggingUtils.logWatchedSegment(
          feedStoryInfo.getTracking(),
          playerInfo.getPlayerType().value,
          triggerType.value,
          timeSpentInfo.getLastPosition(),
          timeSpentInfo.getStartPosition(),
          requiredInfo.getValue(),
          suggestedVideoInfo.getAnalyticsData(),
          playerInfo.getPlayerOrigin(),
          feedStoryInfo.getTriggerType().value,
          feedStoryInfo.isFlagged(),
          getActiveStallTimeCalculation());
      mStallTimeCalculation.reset();
      // Unlike logStallEvent, the new start is the clamped playerPosition rather than
      // getLastPosition.
      timeSpentInfo.moveStartTo(playerPosition);
      startedPlayingInfo.reset();
    }
  }

  public void logPositionEvent(int playerPosition) {
    loggingUtils.logPlayerPosition(
        feedStoryInfo.getTracking(),
        requiredInfo.getValue(),
        playerPosition,
        playerInfo.getPlayerOrigin(),
        suggestedVideoInfo.getAnalyticsData());
  }

  public void finishPlaybackSegment(
      int playerPosition,
      int checkpointInterval,
      int previousCheckPoint,
      boolean eventReady) {
    // Same clamp as logStallEvent: a position before the segment start is raised to it.
    if (playerPosition < timeSpentInfo.getStartPosition()) {
      playerPosition = timeSpentInfo.getStartPosition();
    }
    timeSpentInfo.updatePosition(playerPosition);

    if (eventReady) {
      loggingUtils.logWatchedSegment(
          feedStoryInfo.getTracking(),
          playerInfo.getPlayerType().value,
          EventTriggerType.BY_ANDROID.value,
          timeSpentInfo.getLastPosition(),
          timeSpentInfo.getStartPosition(),
          requiredInfo.getValue(),
          suggestedVideoInfo.getAnalyticsData(),
          playerInfo.getPlayerOrigin(),
          feedStoryInfo.getTriggerType().value,
          feedStoryInfo.isFlagged(),
          getActiveStallTimeCalculation());
    }

    // The stall reset, the checkpoint log and the start move happen even when eventReady is false,
    // so the time since the old start is not logged by any later segment.
    mStallTimeCalculation.reset();

    loggingUtils.logPlaybackCheckpoint(
        feedStoryInfo.getTracking(),
        requiredInfo.getValue(),
        checkpointInterval,
        playerInfo.getPlayerOrigin(),
        suggestedVideoInfo.getAnalyticsData());
    timeSpentInfo.moveStartTo(playerPosition);
    startedPlayingInfo.reset();
  }

  public void setPlayingFlag(boolean isPlaying) {
    startedPlayingInfo.setPlaying(isPlaying);
  }

  public void setPausedFlag(boolean isPaused) {
    startedPlayingInfo.setPaused(isPaused);
  }

  public void logPlaybackError(Uri videoUri, int what, int extra) {
    // what and extra are written as decimal integers; for example 5 and 7 give "FullScreen
    // VideoView error = 5 7".
    final String errorString =
        StringUtil.format("FullScreen VideoView error = %d %d", what, extra);
    loggingUtils.logVideoError(
        errorString,
        playerInfo.getPlayerType().value,
        requiredInfo.getValue(),
        videoUri,
        null);
  }

  public void setSuppressed(boolean suppressed) {
    this.suppressed = suppressed;
  }

  public StallTimeCalculation getStallTimeCalculation() {
    return mStallTimeCalculation;
  }

  public void setStallTimeCalculation(StallTimeCalculation stallTimeCalculation) {
    // Rejects null here, so every later mark or reset call has an object to work on.
    mStallTimeCalculation = Preconditions.checkNotNull(stallTimeCalculation);
  }

  /**
   * Returns the stall time calculation only while the flag is set, null otherwise.
   */
  private StallTimeCalculation getActiveStallTimeCalculation() {
    return suppressed ? mStallTimeCalculation : null;
  }
}
