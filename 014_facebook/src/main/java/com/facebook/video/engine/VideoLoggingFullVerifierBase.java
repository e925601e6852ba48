/*
 * Checks the order of video analytics events per video and hands sessions that break it to a
 * subclass. processEvent turns each event carrying a video id into a timestamped log entry. It
 * appends that entry to the video's session, creating the session on first sight or when the
 * cached one is over 30 minutes old. A session whose isValid is false goes to
 * reportInvalidSession, and a finished one is dropped from the cache. The static validTransitions
 * table lists which events may follow each event.
 */
package com.facebook.video.engine;

import android.support.v4.util.LruCache;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.MonotonicClock;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoAnalytics.VideoAnalyticsAttributes;
import com.facebook.video.analytics.VideoAnalytics.VideoAnalyticsEvents;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public abstract class VideoLoggingFullVerifierBase {
    static final Map<VideoAnalytics.VideoAnalyticsEvents, Set<VideoAnalytics.VideoAnalyticsEvents>> validTransitions = Maps.newHashMap();
    private final MonotonicClock clock;
    /**
     * Keyed by video id, this cache holds at most 30 sessions. When a 31st video appears, the
     * least recently used session is evicted along with its history.
     */
    private LruCache<String, VideoLoggingFullVerifierBase$VideoSessionEntry> sessionCache;

    protected abstract void reportInvalidSession(VideoLoggingFullVerifierBase$VideoSessionEntry sessionEntry);

    // Events allowed to follow each event; the null key is the state before any event.
    static {
        validTransitions.put(null, ImmutableSet.of(VideoAnalytics.VideoAnalyticsEvents.VIDEO_REQUESTED_PLAYING));
        // After a play request, the session may be cancelled, start playing or resume from pause.
        validTransitions.put(VideoAnalytics.VideoAnalyticsEvents.VIDEO_REQUESTED_PLAYING, ImmutableSet.of(VideoAnalytics.VideoAnalyticsEvents.VIDEO_CANCELLED_REQUESTED_PLAYING, VideoAnalytics.VideoAnalyticsEvents.VIDEO_START, VideoAnalytics.VideoAnalyticsEvents.VIDEO_UNPAUSED));
        validTransitions.put(VideoAnalytics.VideoAnalyticsEvents.VIDEO_START, ImmutableSet.of(VideoAnalytics.VideoAnalyticsEvents.VIDEO_PAUSE, VideoAnalytics.VideoAnalyticsEvents.VIDEO_COMPLETE));
        validTransitions.put(VideoAnalytics.VideoAnalyticsEvents.VIDEO_UNPAUSED, ImmutableSet.of(VideoAnalytics.VideoAnalyticsEvents.VIDEO_PAUSE, VideoAnalytics.VideoAnalyticsEvents.VIDEO_COMPLETE));
        // The three terminal events share one empty set, so no event is listed as able to follow a
        // cancel, pause or completion.
        ImmutableSet terminal = ImmutableSet.of();
        validTransitions.put(VideoAnalytics.VideoAnalyticsEvents.VIDEO_CANCELLED_REQUESTED_PLAYING, terminal);
        validTransitions.put(VideoAnalytics.VideoAnalyticsEvents.VIDEO_PAUSE, terminal);
        validTransitions.put(VideoAnalytics.VideoAnalyticsEvents.VIDEO_COMPLETE, terminal);
    }

    public VideoLoggingFullVerifierBase(MonotonicClock monotonicClock) {
        this.clock = monotonicClock;
        this.sessionCache = new LruCache(30);
    }

    public final void processEvent(HoneyClientEvent honeyClientEvent) {
        String videoId = honeyClientEvent.getExtraValue(VideoAnalytics.VideoAnalyticsAttributes.VIDEO_ID.value);
        // Events without a video id cannot be tied to a session and are ignored.
        if (videoId != null) {
            VideoLoggingFullVerifierBase$VideoSessionEntry sessionEntry = getSessionEntry(videoId);
            sessionEntry.addLogEntry(toLogEntry(honeyClientEvent));
            // Reporting comes before the finished check, so a session that ends invalid is still
            // reported before removal.
            if (!sessionEntry.isValid()) {
                reportInvalidSession(sessionEntry);
            }
            if (sessionEntry.isFinished()) {
                this.sessionCache.remove(videoId);
            }
        }
    }

    private VideoLoggingFullVerifierBase$LogEntry toLogEntry(HoneyClientEvent honeyClientEvent) {
        VideoAnalytics.VideoAnalyticsEvents asEvent = VideoAnalytics.VideoAnalyticsEvents.asEvent(honeyClientEvent.getEventName());
        String playReason = honeyClientEvent.getExtraValue(VideoAnalytics.VideoAnalyticsAttributes.VIDEO_PLAY_REASON.value);
        String originalPlayReason = honeyClientEvent.getExtraValue(VideoAnalytics.VideoAnalyticsAttributes.ORIGINAL_PLAY_REASON.value);
        String timePosition = honeyClientEvent.getExtraValue(VideoAnalytics.VideoAnalyticsAttributes.VIDEO_TIME_POSITION_PARAM.value);
        // The position arrives as seconds in text and is stored in milliseconds, so "12.5" becomes
        // 12500. A missing position is stored as -1, and malformed text throws
        // NumberFormatException.
        long positionMs = timePosition == null ? -1 : (long) (Double.parseDouble(timePosition) * 1000.0d);
        VideoAnalytics.EventTriggerType playReasonType = playReason == null ? null : VideoAnalytics.EventTriggerType.asEventTriggerType(playReason);
        VideoAnalytics.EventTriggerType originalPlayReasonType = originalPlayReason == null ? null : VideoAnalytics.EventTriggerType.asEventTriggerType(originalPlayReason);
        // The entry is stamped with the verifier's clock at processing time, not with a time
        // carried by the event.
        return new VideoLoggingFullVerifierBase$LogEntry(asEvent, this.clock.now(), positionMs, playReasonType, originalPlayReasonType);
    }

    // Sessions older than 30 minutes are discarded and started anew.
    private VideoLoggingFullVerifierBase$VideoSessionEntry getSessionEntry(String videoId) {
        VideoLoggingFullVerifierBase$VideoSessionEntry videoSessionEntry = this.sessionCache.get(videoId);
        // Age is measured from the entry's startTime. A session with startTime 0 is reused at
        // 1,800,000 ms but replaced at 1,800,001 ms.
        if (videoSessionEntry != null && this.clock.now() - videoSessionEntry.startTime > 1800000) {
            this.sessionCache.remove(videoId);
            videoSessionEntry = null;
        }
        if (videoSessionEntry != null) {
            return videoSessionEntry;
        }
        VideoLoggingFullVerifierBase$VideoSessionEntry newSessionEntry = new VideoLoggingFullVerifierBase$VideoSessionEntry(videoId, this.clock.now());
        this.sessionCache.put(videoId, newSessionEntry);
        return newSessionEntry;
    }
}
