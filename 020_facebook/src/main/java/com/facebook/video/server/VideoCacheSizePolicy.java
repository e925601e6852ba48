/*
 * Caps the video cache at the smaller of maxSize and half of free internal storage plus the
 * current cache size, and halves that cap again when the cache already exceeds it.
 */
package com.facebook.video.server;

import com.facebook.common.file.StatFsHelper;
import com.facebook.ui.media.cache.SizePolicy;

public class VideoCacheSizePolicy implements SizePolicy {
    private final StatFsHelper statFsHelper;
    private final long maxSize;

    public VideoCacheSizePolicy(StatFsHelper statFsHelper, long maxSize) {
        this.statFsHelper = statFsHelper;
        this.maxSize = maxSize;
    }

    public long getSizeLimit(long currentSize) {
        long availableBytes = this.statFsHelper.getAvailableBytes(StatFsHelper.StorageType.INTERNAL) + currentSize;
        long limit = Math.min(this.maxSize, availableBytes / 2);
        return currentSize <= limit ? limit : limit / 2;
    }
}
