package com.facebook.video.youtubeplayer;

import com.facebook.video.analytics.VideoAnalyticsRequiredInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.analytics.VideoPlayerInfo;
import com.facebook.video.analytics.VideoStallTimeInfo;
import com.facebook.video.analytics.VideoTimeSpentInfo;
import com.facebook.video.engine.YouTubeLoggingUtils;

/**
 * Holds the per-playback context for YouTube logging and accumulates time spent and stall time.
 * Every event sends the same identifying info plus the current totals.
 */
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
        // Time-spent tracking starts at position 0, so the first segment is measured from the
        // start.
        this.timeSpentInfo = new VideoTimeSpentInfo();
        timeSpentInfo.setPositions(0, 0);
        this.stallTimeInfo = new VideoStallTimeInfo();
    }

    public void logStart() {
        loggingUtils.logVideoStart(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo()
        );
    }

    public void logPause(int currPos, int currTime) {
        loggingUtils.logVideoPause(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo(), currTime,
                timeSpentInfo.getTimeSpent(), currPos, stallTimeInfo.getStallTime()
        );
    }

    public void logResume(int pausedPos, int pausedTime) {
        loggingUtils.logVideoResume(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo(), pausedTime,
                timeSpentInfo.getTimeSpent(), pausedPos, stallTimeInfo.getStallTime()
        );
    }

    public void logSeek(int pausedPos, int pausedTime) {
        // The segment end is set before logging, so this event's time spent covers playback up to
        // the pause. The next segment then starts from there.
        timeSpentInfo.setEndPosition(pausedPos);
        loggingUtils.logVideoSeek(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo(), pausedTime,
                timeSpentInfo.getTimeSpent(), pausedPos, stallTimeInfo.getStallTime()
        );

        timeSpentInfo.setStartPosition(timeSpentInfo.getEndPosition());
    }

    public void logBuffering(int position, int currTime) {
        loggingUtils.logVideoBuffering(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo(), currTime,
                timeSpentInfo.getTimeSpent(), position, stallTimeInfo.getStallTime()
        );
    }

    public void logSeekCompleted(int pausedPos, int newPos, int currTime) {
        // The seek is recorded only for the duration of this log call and is cleared right after
        // it.
        timeSpentInfo.recordSeek(pausedPos, newPos);
        loggingUtils.logVideoSeekCompleted(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo(), currTime,
                timeSpentInfo.getTimeSpent(), newPos, stallTimeInfo.getStallTime(),
                pausedPos
        );
        timeSpentInfo.clearSeek();
    }

    public void logEnded(int time) {
        // As with seeks, the end position is set before logging, and the position is reset to the
        // end afterwards.
        timeSpentInfo.setEndPosition(time);
        loggingUtils.logVideoEnded(
                feedStoryInfo.getInfo(), videoId, analyticsInfo.getInfo(),
                playerInfo.getPlayerType().value, playerInfo.getInfo(), time,
                timeSpentInfo.getTimeSpent(), time, stallTimeInfo.getStallTime()
        );
        timeSpentInfo.resetPosition(time);
    }

    public void startStallTimer(long timestamp) {
        stallTimeInfo.setStartTime(timestamp);
    }

    public void stopStallTimer(long timestamp) {
        // Adds the time elapsed since startStallTimer, in the clock's units. For example, a start
        // at 10000 and a stop at 10350 adds 350.
        int stopTimeDiff =  (int) (timestamp - stallTimeInfo.getStartTime());
        stallTimeInfo.addStallTime(stopTimeDiff);
    }
}
