/*
 * Chooses fetch sizes from VideoPlayerSessionManager's session for the request, the connection
 * quality and the buffer config. Some cases return the whole range unthrottled, and a stopped
 * session returns -1 when hasStop is set. The rest go through VideoBufferCalculator with a rate
 * and an optional pre-buffer estimate, and are then clamped to the chunk bounds. Afterwards,
 * lastFetchTime turns a long run of zero results into an idle fetch.
 */
package com.facebook.video.server;

import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.debug.log.BLog;
import com.facebook.http.observer.ConnectionQuality;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;
import com.facebook.video.api.playersession.VideoPlayerSession;
import com.facebook.video.api.playersession.VideoPlayerSession$SessionState;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;

import javax.inject.Provider;

public class VideoPlayerSessionManagerBasedThrottlingPolicy implements ThrottlingPolicy {
    private final VideoBufferManagerExperiment$Config config;
    private final VideoPlayerSessionManager sessionManager;
    private final VideoBufferCalculator calculator;
    private final FbDataConnectionManager dataConnectionManager;
    private final MonotonicClock clock;
    /**
     * Monotonic time of the last positive result, shared by every request this policy serves; it
     * is -1 before any fetch.
     */
    private long lastFetchTime;

    public VideoPlayerSessionManagerBasedThrottlingPolicy(MonotonicClock monotonicClock, VideoPlayerSessionManager sessionManager, Provider<VideoBufferManagerExperiment$Config> latencyConfigProvider, FbDataConnectionManager dataConnectionManager) {
        this.sessionManager = sessionManager;
        this.config = latencyConfigProvider.get();
        this.clock = monotonicClock;
        this.calculator = new VideoBufferCalculator(monotonicClock, latencyConfigProvider.get());
        this.lastFetchTime = -1;
        this.dataConnectionManager = dataConnectionManager;
    }

    /**
     * Request offset divided by getPreparedValue() in ms. For example, 3,000,000 bytes over 6000
     * gives 500,000 bytes/s. Returns -1 with no session or when either value is not positive.
     */
    private static long getBytesPerSecond(VideoServerRequestIdentifier request, VideoPlayerSession videoPlayerSession) {
        if (videoPlayerSession != null) {
            int preparedId = videoPlayerSession.getPreparedValue();
            long bytes = request.getOffset();
            if (preparedId > 0 && bytes > 0) {
                return (1000 * bytes) / preparedId;
            }
        }
        return -1;
    }

    // Bytes up to the playback position plus the pre-buffer window.
    private static long estimatePreBufferBytes(int position, int duration, long bytes, int preBufferSec) {
        // Example: position 10,000, duration 60,000, 6,000,000 bytes and 5 seconds give 15,000 /
        // 60,000 of the bytes, which is 1,500,000. A position or duration that is not positive
        // yields -1.
        return position > 0 && duration > 0 ? (long) ((((float) ((preBufferSec * 1000) + position)) / ((float) duration)) * ((float) bytes)) : -1;
    }

    @Override
    public long getBytesToFetch(VideoServerRequestIdentifier request, Range range) {
        long accumulate;
        long estimatedbytes = -1;
        VideoPlayerSession session = this.sessionManager.getSession(request.requestIndex);
        // passR is false only when getSessionFlag() is true and throttleWhenPaused is off, and
        // that sends the request down the unthrottled branch.
        boolean passR = (!this.sessionManager.getSessionFlag() || this.config.throttleWhenPaused) ? true : false;
        // A POOR minimum accepts any connection; otherwise the current quality must rank at or
        // above the minimum.
        boolean isGoodDataQuality = (this.config.minConnectionQuality.compareTo(ConnectionQuality.POOR) == 0 || this.dataConnectionManager.getConnectionQuality().compareTo(this.config.minConnectionQuality) >= 0) ? true : false;
        // Any of these conditions returns the full range length, which also skips the clamp below.
        if ((session == null && !this.config.throttleUnknownSessions)
                || (session != null && session.getState() == VideoPlayerSession$SessionState.INSEEK)
                || (session != null && session.isVideoView() && !this.config.throttleVideoView)
                || !isGoodDataQuality || !passR) {
            accumulate = range.length();
        } else if (session != null && session.getState() == VideoPlayerSession$SessionState.STOP && this.config.hasStop) {
            accumulate = -1;
        } else {
            // Without estimation or a session, estimatedbytes stays -1, so the calculator's
            // pre-buffer limit is negative and only elapsed time counts.
            if (this.config.preBufferEstimation > 0 && session != null) {
                estimatedbytes = estimatePreBufferBytes(session.getPlayingPosition(), session.getPreparedValue(), request.getOffset(), this.config.preBufferChunkSec);
            }
            accumulate = this.calculator.calculateBytesToFetch(request, range, getBytesPerSecond(request, session), estimatedbytes);
            if (accumulate > 0) {
                accumulate = Math.max(Math.min(accumulate, (long) this.config.maxChunkBytesLength), (long) this.config.minChunkBytesLength);
            }
        }
        if (accumulate > 0) {
            this.lastFetchTime = this.clock.now();
        } else if (accumulate == 0 && this.clock.now() - this.lastFetchTime > this.config.idleIntervalMs) {
            accumulate = (long) this.config.idleFetchBytes;
            this.lastFetchTime = this.clock.now();
        }
        // The value logged as duration is getPreparedValue(), and 0 is logged when there is no
        // session.
        BLog.debug("VideoBuffer", "BytesToFetch:%d, sid=%d, currentPos=%d, duration=%d, avgBps=%d, isVideoView=%b",
                new Object[]{Long.valueOf(accumulate), Integer.valueOf(request.requestIndex),
                Integer.valueOf(session == null ? 0 : session.getPlayingPosition()), Integer.valueOf(session == null ? 0 : session.getPreparedValue()),
                Long.valueOf(getBytesPerSecond(request, session)), Boolean.valueOf(session != null && session.isVideoView())});
        return accumulate;
    }
}
