/*
 * Callbacks for a download: absolute progress position, failure with cause, and a finished range
 * with its total.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

public interface WindowDownloader$Listener {
    void onBytesDownloaded(long downloadedBytes);
    void onError(String message, Throwable cause);
    void onRangeDownloaded(Range range, long totalBytesDownloaded);
}
