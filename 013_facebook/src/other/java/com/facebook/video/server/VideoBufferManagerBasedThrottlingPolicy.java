/*
 * Computes a throttle value in bytes for a video server request. It uses how far the range has
 * moved from the request's first range, the time since the request began and a byte rate, and it
 * draws on the stream's buffer info from VideoBufferManager when there is any. a() handles the
 * no-info and stopped cases, and computeThrottle chooses between a minimum and a rate-based
 * amount. Positive results are rounded up to 64 KiB chunks and clamped to config limits.
 */
package com.facebook.video.server;

import com.facebook.common.time.MonotonicClock;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import javax.inject.Provider;

public class VideoBufferManagerBasedThrottlingPolicy implements ThrottlingPolicy {
    private final int chunkSize;
    private final VideoBufferManagerExperiment$Config config;
    private final MonotonicClock clock;
    private final VideoBufferManager bufferManager;

    public VideoBufferManagerBasedThrottlingPolicy(MonotonicClock clock, VideoBufferManager bufferManager, Provider<VideoBufferManagerExperiment$Config> configProvider) {
        this.chunkSize = 65536;
        this.clock = clock;
        this.bufferManager = bufferManager;
        this.config = (VideoBufferManagerExperiment$Config) configProvider.get();
    }

    @Override
    public long a(VideoServerRequestIdentifier requestIdentifier, Range range) {
        VideoBufferManager$VideoBufferMetaInfo info = this.bufferManager.getMetaInfo(requestIdentifier.index);
        // Without buffer info and with config.i off, the range's own a() value is returned as is,
        // skipping all rate logic.
        if (info == null && !this.config.i) {
            return range.a();
        }
        // A stream in the STOP state with config.j on gets -1; every other case goes through
        // computeThrottle.
        if (info == null || info.a != VideoBufferManager$VideoBufferState.STOP || !this.config.j) {
            long roundThrottle = computeThrottle(requestIdentifier, range, info);
            if (roundThrottle <= 0) {
                return roundThrottle;
            }
            // Positive results are clamped between config.d and config.e. For example, with d =
            // 65536 and e = 1048576, a computed 2,000,000 becomes 1,048,576. Zero and negative
            // results skip the clamp.
            return (long) Math.max(Math.min(roundThrottle, (long) this.config.e), this.config.d);
        } else {
            return -1;
        }
    }

    private long computeThrottle(VideoServerRequestIdentifier requestIdentifier, Range byteRange, VideoBufferManager$VideoBufferMetaInfo info) {
        Range lastByteRange = requestIdentifier.getRange();
        // When the new range starts where the request's range starts, the rounded minimum is
        // returned whenever it is positive.
        if (lastByteRange.a == byteRange.a) {
            long diff = byteRange.a - requestIdentifier.getRange().a;
            long minBytes = computeMinimum(lastByteRange.a());
            if (diff < minBytes) {
                return roundUpToChunk(minBytes);
            }
        }
        // Without usable buffer info the rate is config.b, with no chunk floor. Otherwise the rate
        // is info.a() scaled by config.h, with config.g as the floor count.
        if (info == null || info.a() <= 0) {
            return computeThrottleBytes(requestIdentifier, byteRange, (long) this.config.b, 0);
        }
        return computeThrottleBytes(requestIdentifier, byteRange, (long) (info.a() * this.config.h), this.config.g);
    }

    // Rounds up to a whole number of 64 KiB chunks.
    private long roundUpToChunk(long bytes) {
        // For example, 100000 gives (65536 + 99999) / 65536 = 2 chunks, which is 131072. Exactly
        // 65536 stays 65536, and 0 stays 0.
        return (((((long) this.chunkSize) + bytes) - 1) / ((long) this.chunkSize)) * ((long) this.chunkSize);
    }

    private long computeMinimum(long lastContentLength) {
        // config.f is a percentage of lastContentLength. For example, f = 10 and 1,000,000 bytes
        // give 100,000, which is raised to config.d if smaller and then rounds up to 131072.
        long scaledLength = ((long) this.config.f) * lastContentLength / 100;
        return roundUpToChunk(Math.max(this.config.d, scaledLength));
    }

    // Bytes still owed to the client at the given rate since the request started.
    private long computeThrottleBytes(VideoServerRequestIdentifier requestIdentifier, Range byteRange, long requestedBytesPerSecond, int maxChunkCount) {
        long throttleBytes = 0;
        long startByteBehind = byteRange.a - requestIdentifier.getRange().a;
        long msSinceStart = this.clock.now() - requestIdentifier.timestamp;
        long minimumBytes = this.config.d;
        // For example, a rate of 500,000 B/s over 2000 ms expects 1,000,000 bytes. With the range
        // 600,000 bytes past the request start, 400,000 remain, which rounds up to 458752 unless
        // the floor or config.d is larger. If the range is at or past the expected point, the
        // result is 0. A non-positive elapsed time, or a range before the request's start, gives
        // config.d.
        if (msSinceStart > 0 && startByteBehind >= 0) {
            long expectedBytes = msSinceStart * requestedBytesPerSecond / 1000;
            if (expectedBytes > startByteBehind) {
                throttleBytes = Math.max(roundUpToChunk(Math.max(maxChunkCount * requestedBytesPerSecond, expectedBytes - startByteBehind)), (long) this.config.d);
            }
        } else {
            throttleBytes = minimumBytes;
        }
        return throttleBytes;
    }
}
