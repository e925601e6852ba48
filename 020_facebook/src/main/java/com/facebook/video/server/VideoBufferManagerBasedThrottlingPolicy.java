/*
 * Chooses fetch sizes from the VideoBufferManager's per-session metadata. An unknown session gets
 * its whole range unless throttleUnknownSessions is set, and a STOP session returns -1 when
 * hasStop is set. Every other case goes through VideoBufferCalculator with the measured rate, and
 * positive results are then clamped between the min and max chunk lengths.
 */
package com.facebook.video.server;

import com.facebook.common.time.MonotonicClock;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Provider;

public class VideoBufferManagerBasedThrottlingPolicy implements ThrottlingPolicy {
    private final VideoBufferManagerExperiment$Config config;
    private final VideoBufferManager bufferManager;
    private final VideoBufferCalculator calculator;

    public VideoBufferManagerBasedThrottlingPolicy(MonotonicClock monotonicClock, VideoBufferManager bufferManager, Provider<VideoBufferManagerExperiment$Config> latencyConfigPrvider) {
        this.bufferManager = bufferManager;
        this.config = latencyConfigPrvider.get();
        this.calculator = new VideoBufferCalculator(monotonicClock, latencyConfigPrvider.get());
    }

    private static long getBytesPerSecond(VideoBufferManager$VideoBufferMetaInfo metaInfo) {
        // Both -1 for missing metadata and 0 for missing bytes or duration make the calculator
        // fall back to the default rate.
        return metaInfo != null ? metaInfo.getBytesPerSecond() : -1;
    }

    @Override
    public long getBytesToFetch(VideoServerRequestIdentifier identifier, Range range) {
        long bytesToFetch = -1;
        VideoBufferManager$VideoBufferMetaInfo metaInfo = this.bufferManager.getMetaInfo(identifier.requestIndex);
        if (metaInfo == null && !this.config.throttleUnknownSessions) {
            bytesToFetch = range.length();
        } else if (metaInfo == null || metaInfo.state != VideoBufferManager$VideoBufferState.STOP || !this.config.hasStop) {
            bytesToFetch = this.calculator.calculateBytesToFetch(identifier, range, getBytesPerSecond(metaInfo), -1);
            if (bytesToFetch > 0) {
                // Example: with bounds of 65,536 and 1,048,576, a result of 2,000,000 becomes
                // 1,048,576; a zero result stays 0.
                bytesToFetch = Math.max(Math.min(bytesToFetch, (long) this.config.maxChunkBytesLength), (long) this.config.minChunkBytesLength);
            }
        }
        return bytesToFetch;
    }
}
