/*
 * Turns each playback event into a call on YouTubeLoggingUtils. Every such call passes the same
 * story data, video id, required data, player type and details, plus time spent from
 * VideoTimeSpentInfo and total stall time from VideoStallTimeInfo. Pause, stop and end first move
 * the time-spent tracker to the event position. After logging, pause and stop set its start
 * position to its last position. Play and resume report the tracker without changing it. Stalls
 * are timed between start and end timestamps supplied by the caller.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoPlayerInfo;
import com.facebook.video.analytics.VideoStallTimeInfo;
import com.facebook.video.analytics.VideoTimeSpentInfo;
import com.facebook.video.engine.YouTubeLoggingUtils;

/**
 * A class for handling event callbacks from the YouTube player and
 * reporting session information to logging utilities.  This class is
 * also responsible for keeping track of time spent in the player.
 */
public class YouTubeLoggingPolicy {

  /**
   * The injected logging utilities; every log call goes through them.
   */
  private final YouTubeLoggingUtils loggingUtils;
  private final VideoFeedStoryInfo feedStoryInfo;
  private final VideoAnalyticsRequiredInfo requiredInfo;
  private final VideoPlayerInfo playerInfo;
  private final VideoTimeSpentInfo timeSpentInfo;
  private final VideoStallTimeInfo stallTimeInfo;
  /**
   * The id sent with every logged event; the fragment passes the player a different id from the
   * same params.
   */
  private final String videoId;

  public YouTubeLoggingPolicy(YouTubeLoggingUtils loggingUtils,
      VideoFeedStoryInfo feedStoryInfo,
      VideoAnalyticsRequiredInfo requiredInfo,
      VideoPlayerInfo playerInfo,
      String videoId) {
    this.loggingUtils = loggingUtils;
    this.feedStoryInfo = feedStoryInfo;
    this.requiredInfo = requiredInfo;
    this.playerInfo = playerInfo;
    this.videoId = videoId;

    // The tracker starts with both positions at 0.
    this.timeSpentInfo = new VideoTimeSpentInfo();
    timeSpentInfo.initPositions(0, 0);

    // Accumulates stall time across every startStall/endStall pair for the whole session.
    this.stallTimeInfo = new VideoStallTimeInfo();
  }

  public void logInitialized() {
    loggingUtils.logInitialized(
        feedStoryInfo.getStoryData(),
        videoId,
        requiredInfo.getRequiredData(),
        playerInfo.getPlayerType().value,
        playerInfo.getPlayerDetails());
  }

  public void logPlaying(int currentPosition, int videoDuration) {
    loggingUtils.logPlaying(
        feedStoryInfo.getStoryData(),
        videoId,
        requiredInfo.getRequiredData(),
        playerInfo.getPlayerType().value,
        playerInfo.getPlayerDetails(),
        videoDuration,
        timeSpentInfo.getTimeSpent(),
        currentPosition,
        stallTimeInfo.getTotalStallTime());
  }

  public void logPaused(int currentPosition, int videoDuration) {
    // The position is updated before logging so the reported time spent includes play up to
    // currentPosition.
    timeSpentInfo.updatePosition(currentPosition);

    loggingUtils.logPaused(
        feedStoryInfo.getStoryData(),
        videoId,
        requiredInfo.getRequiredData(),
        playerInfo.getPlayerType().value,
        playerInfo.getPlayerDetails(),
        videoDuration,
        timeSpentInfo.getTimeSpent(),
        currentPosition,
        stallTimeInfo.getTotalStallTime());

    // The next segment starts from the last position, so a later pause or stop measures from here.
    timeSpentInfo.setStartPosition(timeSpentInfo.getLastPosition());
  }

  public void logResumed(int currentPosition, int videoDuration) {
    loggingUtils.logResumed(
        feedStoryInfo.getStoryData(),
        videoId,
        requiredInfo.getRequiredData(),
        playerInfo.getPlayerType().value,
        playerInfo.getPlayerDetails(),
        videoDuration,
        timeSpentInfo.getTimeSpent(),
        currentPosition,
        stallTimeInfo.getTotalStallTime());
  }

  /**
   * The seek is recorded and then applied straight away, so the tracker reflects the jump before
   * any later event is logged.
   */
  public void recordSeek(int itemAtSeekBegin, int itemAfterSeekSync) {
    timeSpentInfo.recordSeek(itemAtSeekBegin, itemAfterSeekSync);
    timeSpentInfo.applySeek();
  }

  public void logStopped(int currentPosition, int videoDuration) {
    timeSpentInfo.updatePosition(currentPosition);

    loggingUtils.logStopped(
        feedStoryInfo.getStoryData(),
        videoId,
        requiredInfo.getRequiredData(),
        playerInfo.getPlayerType().value,
        playerInfo.getPlayerDetails(),
        videoDuration,
        timeSpentInfo.getTimeSpent(),
        currentPosition,
        stallTimeInfo.getTotalStallTime());

    timeSpentInfo.setStartPosition(timeSpentInfo.getLastPosition());
  }

  public void logEnded(int videoDuration) {
    // The duration is used as the final position, so the ended event reports the full length as
    // both duration and position.
    timeSpentInfo.updatePosition(videoDuration);

    loggingUtils.logEnded(
        feedStoryInfo.getStoryData(),
        videoId,
        requiredInfo.getRequiredData(),
        playerInfo.getPlayerType().value,
        playerInfo.getPlayerDetails(),
        videoDuration,
        timeSpentInfo.getTimeSpent(),
        videoDuration,
        stallTimeInfo.getTotalStallTime());

    // The tracker is marked ended only after the event has been logged with the updated time
    // spent.
    timeSpentInfo.markEnded(videoDuration);
  }

  public void startStall(long startTimeMs) {
    // Overwrites any earlier start, so each stall needs its own startStall before endStall.
    stallTimeInfo.setStallStartTime(startTimeMs);
  }

  public void endStall(long endTimeMs) {
    // Stall length is end minus the stored start: a start of 1000 and an end of 1750 add 750.
    // Calling endStall again without a new start would add time from the same start, which is why
    // callers guard with their buffering flag.
    int totalStallTime = (int) (endTimeMs - stallTimeInfo.getStallStartTime());
    stallTimeInfo.addStallTime(totalStallTime);
  }
}
