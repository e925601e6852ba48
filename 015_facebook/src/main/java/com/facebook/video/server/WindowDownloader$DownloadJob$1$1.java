/*
 * Progress listener for the stream a range is copied into: it turns chunk sizes into absolute file
 * positions for the job's listener and stores the stream's running total in the shared counter.
 */
package com.facebook.video.server;

import com.facebook.common.io.ProgressOutputStream;

class WindowDownloader$DownloadJob$1$1 implements ProgressOutputStream.Listener {
    long transferred;
    final WindowDownloader$DownloadJob$1 downloadJob;

    WindowDownloader$DownloadJob$1$1(WindowDownloader$DownloadJob$1 callback) {
        this.downloadJob = callback;
        // Starting at the range start keeps positions absolute: with start 1000, a 4096-byte chunk
        // reports 5096.
        this.transferred = callback.job.range.start;
    }

    public void onProgress(long bytesTransferred, long totalBytesTransferred) {
        this.transferred += bytesTransferred;
        this.downloadJob.job.listener.onBytesDownloaded(this.transferred);
        this.downloadJob.bytesCounter.set(totalBytesTransferred);
    }
}
