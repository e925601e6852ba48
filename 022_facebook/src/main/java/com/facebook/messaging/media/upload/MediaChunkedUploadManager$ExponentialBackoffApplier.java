/*
 * Blocking retry delay that starts at 500 ms and doubles after each backOff call, capped at 5
 * seconds, until reset sets it back to 500 ms.
 */
package com.facebook.messaging.media.upload;

import com.facebook.common.executors.AndroidThreadUtil;

class MediaChunkedUploadManager$ExponentialBackoffApplier {
    private final AndroidThreadUtil threadUtil;
    private long delayMs;

    public MediaChunkedUploadManager$ExponentialBackoffApplier(AndroidThreadUtil androidThreadUtil) {
        this.threadUtil = androidThreadUtil;
        reset();
    }

    public final void reset() {
        this.delayMs = 500;
    }

    // Sleeps for the current delay, then doubles it up to 5 seconds
    public final void backOff() {
        this.threadUtil.sleep(this.delayMs);
        // Successive delays are 500, 1000, 2000 and 4000 ms, then 5000 ms from then on.
        this.delayMs = Math.min(this.delayMs << 1, 5000);
    }
}
