/*
 * Computes how many bytes of a video request to fetch by assuming data has arrived at the
 * configured default rate since the identifier's startPosition, read from the monotonic clock. It
 * returns -1 when the request starts before the reserved range, 0 when the request is at or past
 * the expected offset, and otherwise a positive count.
 */
package com.facebook.video.server;

import com.facebook.common.time.MonotonicClock;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Provider;

public class VideoBandwidthBasedThrottlingPolicy implements ThrottlingPolicy {
    private final int chunkSize = 65536;
    private final VideoBufferManagerExperiment$Config config;
    private final MonotonicClock clock;

    public VideoBandwidthBasedThrottlingPolicy(Provider<VideoBufferManagerExperiment$Config> config, MonotonicClock clock) {
        this.config = config.get();
        this.clock = clock;
    }

    @Override
    public long getBytesToFetch(VideoServerRequestIdentifier identifier, Range newRequest) {
        Range reservedRange = identifier.getRange();
        long elapsedTime = this.clock.now() - identifier.startPosition;
        if (elapsedTime <= 0) {
            return 0;
        }
        // The rate is first turned into bytes per millisecond, so 500,000 bytes/s over 2000 ms
        // gives 1,000,000 expected bytes.
        long totalBytesReceive = elapsedTime * (this.config.defaultBytesPerSecond / 1000);
        long receivedByteOffset = newRequest.start - reservedRange.start;
        if (receivedByteOffset < 0) {
            return -1;
        }
        if (receivedByteOffset >= totalBytesReceive) {
            return 0;
        }
        // Whole 64 KB chunks only
        long bytesToFetch = ((totalBytesReceive - receivedByteOffset) / 65536) * 65536;
        // Raises the result to at least one second at the default rate: 393,216 bytes of whole
        // chunks becomes 500,000 at 500,000 bytes/s.
        bytesToFetch = Math.max(bytesToFetch, (long) this.config.defaultBytesPerSecond);
        return bytesToFetch;
    }
}
