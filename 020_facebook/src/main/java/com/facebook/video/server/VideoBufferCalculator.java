/*
 * Computes how many bytes to fetch for a video request from the reserved range, elapsed time and a
 * bandwidth estimate, rounding sizes up to 64 KB chunks. A request that starts at the reserved
 * range's start gets a larger initial chunk. Later requests are paced by elapsed time multiplied
 * by bandwidth, with an optional pre-buffer floor.
 */
package com.facebook.video.server;

import com.facebook.common.time.MonotonicClock;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

public class VideoBufferCalculator {
    private final MonotonicClock clock;
    private final VideoBufferManagerExperiment$Config config;

    public VideoBufferCalculator(MonotonicClock clock, VideoBufferManagerExperiment$Config config) {
        this.clock = clock;
        this.config = config;
    }

    public long calculateBytesToFetch(VideoServerRequestIdentifier identifier, Range newRequest, long bytesPerSecond, long highestByteReceived) {
        Range reservedRange = identifier.getRange();
        // Only a request whose start equals the reserved start takes this branch, because the
        // second test then just checks that the initial chunk size is positive.
        if (reservedRange.start == newRequest.start && newRequest.start - identifier.getRange().start < getInitialChunkSize(reservedRange.length())) {
            return roundUpToChunk(getInitialChunkSize(reservedRange.length()));
        }
        // A positive measured rate is scaled by bandwidthFactor and adds the pre-buffer seconds;
        // zero or negative falls back to the default rate, with no pre-buffer and -1 as the byte
        // limit.
        if (bytesPerSecond > 0) {
            return getThrottledBytes(identifier, newRequest, (long) (bytesPerSecond * this.config.bandwidthFactor), this.config.preBufferChunkSec, highestByteReceived);
        }
        return getThrottledBytes(identifier, newRequest, (long) this.config.defaultBytesPerSecond, 0, -1);
    }

    // Rounds up to a whole number of 64 KB chunks.
    private long roundUpToChunk(long bytes) {
        return (((bytes + 65536) - 1) / 65536) * 65536;
    }

    private long getInitialChunkSize(long reservedRangeLength) {
        // Takes a percentage of the reserved length, with minInitialChunkBytes as the floor:
        // 10,000,000 bytes at 5 percent gives 500,000, which rounds up to 524,288.
        return roundUpToChunk(Math.max(this.config.minInitialChunkBytes, ((reservedRangeLength * this.config.initialChunkPercent) / 100)));
    }

    private long getThrottledBytes(VideoServerRequestIdentifier identifier, Range newRequest, long bandwidth, int preBufferChunkSec, long highestByteRequested) {
        Range reservedRange = identifier.getRange();
        long startMargin = newRequest.start - reservedRange.start;
        long preBufferLimit = highestByteRequested - identifier.getRange().start;
        long elapsedTime = this.clock.now() - identifier.startPosition;
        long bytesToFetch = (long) this.config.minChunkBytesLength;
        if (elapsedTime <= 0 || startMargin < 0) {
            return bytesToFetch;
        }
        // A negative highestByteRequested such as -1 leaves the time-based offset in charge.
        // Example: 200,000 bytes/s over 2000 ms gives 400,000; with startMargin 300,000 the gap of
        // 100,000 rounds up to 131,072, and minChunkBytesLength is then the floor.
        long receivedByteOffset = Math.max((elapsedTime * bandwidth) / 1000, preBufferLimit);
        if (receivedByteOffset <= startMargin) {
            return 0;
        }
        return Math.max(roundUpToChunk(Math.max(preBufferChunkSec * bandwidth, receivedByteOffset - startMargin)), (long) this.config.minChunkBytesLength);
    }
}
