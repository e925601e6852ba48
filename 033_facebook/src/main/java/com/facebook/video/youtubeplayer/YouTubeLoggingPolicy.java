/*
 * Turns YouTube player events into calls on the logging utilities. Each call carries the feed
 * story tracking, the video id, the analytics value, and the player type and origin, along with a
 * time, the span's start position, the current position and the accumulated stall time. A
 * VideoTimeSpentInfo holds where the current watched span began, starting at 0. logSeek and
 * logEnded move that start forward after logging, so the next event reports a span that begins
 * where the last one ended. A VideoStallTimeInfo sums the gaps between paired startStallTimer and
 * stopStallTimer calls.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoPlayerInfo;
import com.facebook.video.analytics.VideoStallTimeInfo;
import com.facebook.video.analytics.VideoTimeSpentInfo;
import com.facebook.video.engine.YouTubeLoggingUtils;

public class YouTubeLoggingPolicy {
    private final YouTubeLoggingUtils loggingUtils;
    private final VideoFeedStoryInfo feedStoryInfo;
    private final VideoAnalyticsRequiredInfo analyticsInfo;
    private final VideoPlayerInfo playerInfo;
    private final VideoTimeSpentInfo timeSpentInfo;
    private final VideoStallTimeInfo stallTimeInfo;
    private final String videoId;

    public YouTubeLoggingPolicy(
            YouTubeLoggingUtils loggingUtils,
            VideoFeedStoryInfo feedStoryInfo,
            VideoAnalyticsRequiredInfo analyticsRequiredInfo,
            VideoPlayerInfo playerInfo,
            String videoId) {
        this.loggingUtils = loggingUtils;
        this.feedStoryInfo = feedStoryInfo;
        this.analyticsInfo = analyticsRequiredInfo;
        this.playerInfo = playerInfo;
        this.videoId = videoId;
        this.timeSpentInfo = new VideoTimeSpentInfo();
        // Both positions start at 0, so the first pause or seek reports a span starting at the
        // beginning of the video.
        timeSpentInfo.setPositions(0, 0);
        this.stallTimeInfo = new VideoStallTimeInfo();
    }

    public void logStart() {
        // Nothing has played yet: duration, positions and stall time go out as 0.
        loggingUtils.logStarted(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), 0, 0, 0, 0
        );
    }

    /**
     * Reports the span without moving its start, so repeated calls all report the same start
     * position.
     */
    public void logPause(int currPos, int currTime) {
        loggingUtils.logPaused(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), currTime,
                timeSpentInfo.getStartPosition(), currPos, stallTimeInfo.getStallTime()
        );
    }

    public void logResume(int pausedPos, int pausedTime) {
        loggingUtils.logUnpaused(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), pausedTime,
                timeSpentInfo.getStartPosition(), pausedPos, stallTimeInfo.getStallTime()
        );
    }

    /**
     * Logs the span up to pausedPos, then makes pausedPos the new start. With a start of 0 and a
     * pause at 5000, it logs 0 to 5000, and the next event starts at 5000.
     */
    public void logSeek(int pausedPos, int pausedTime) {
        timeSpentInfo.setLastPosition(pausedPos);
        loggingUtils.logPaused(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), pausedTime,
                timeSpentInfo.getStartPosition(), pausedPos, stallTimeInfo.getStallTime()
        );

        timeSpentInfo.setStartPosition(timeSpentInfo.getLastPosition());
    }

    public void logBuffering(int position, int currTime) {
        loggingUtils.logUnpaused(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), currTime,
                timeSpentInfo.getStartPosition(), position, stallTimeInfo.getStallTime()
        );
    }

    /**
     * The seek is recorded only around this one logSeeked call, which reports both the origin and
     * the target positions. It is cleared right after.
     */
    public void logSeekCompleted(int pausedPos, int newPos, int currTime) {
        timeSpentInfo.recordSeek(pausedPos, newPos);
        loggingUtils.logSeeked(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), currTime,
                timeSpentInfo.getStartPosition(), newPos, stallTimeInfo.getStallTime(),
                pausedPos
        );
        timeSpentInfo.clearSeek();
    }

    /**
     * After logging, both positions are set to the end time, so any later event reports a span
     * starting at the end.
     */
    public void logEnded(int time) {
        timeSpentInfo.setLastPosition(time);
        loggingUtils.logComplete(
                feedStoryInfo.getTracking(), videoId, analyticsInfo.getValue(),
                playerInfo.getPlayerType().value, playerInfo.getPlayerOrigin(), time,
                timeSpentInfo.getStartPosition(), time, stallTimeInfo.getStallTime()
        );
        timeSpentInfo.setPositions(time, time);
    }

    public void startStallTimer(long timestamp) {
        stallTimeInfo.setStartTime(timestamp);
    }

    /**
     * Adds the gap since the last startStallTimer call, cast to int. A start of 1000 and a stop of
     * 1750 add 750. A stop without a matching start measures from whatever start time was stored
     * last.
     */
    public void stopStallTimer(long timestamp) {
        int stopTimeDiff =  (int) (timestamp - stallTimeInfo.getStartTime());
        stallTimeInfo.addStallTime(stopTimeDiff);
    }
}
