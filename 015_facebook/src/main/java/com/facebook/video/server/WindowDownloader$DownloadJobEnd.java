/*
 * Completion callback for a download job's future: a successful byte total goes to the listener
 * with the range it covered, and any failure goes to the listener's error method with a fixed
 * message and the original throwable.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;
import com.google.common.util.concurrent.FutureCallback;

class WindowDownloader$DownloadJobEnd implements FutureCallback<Long> {
    private final WindowDownloader$Listener listener;
    private final Range range;

    public WindowDownloader$DownloadJobEnd(WindowDownloader$Listener listener, Range range) {
        this.listener = listener;
        this.range = range;
    }

    @Override
    public void onSuccess(Long totalBytesDownloaded) {
        this.listener.onRangeDownloaded(this.range, totalBytesDownloaded.longValue());
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.listener.onError("Error while downloading", throwable);
    }
}
