/*
 * Writer callback given to the partial file: it wraps the supplied stream in a progress-counting
 * stream and has the downloader copy the job's range into it.
 */
package com.facebook.video.server;

import com.facebook.common.io.ProgressOutputStream;
import com.facebook.ui.media.cache.WriterCallback;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

class WindowDownloader$DownloadJob$1 implements WriterCallback {
    /**
     * Shared with download(), which reads it after writeTo returns to obtain the byte total.
     */
    final AtomicLong bytesCounter;
    final WindowDownloader$DownloadJob job;

    WindowDownloader$DownloadJob$1(WindowDownloader$DownloadJob downloadJob, AtomicLong atomicLong) {
        this.job = downloadJob;
        this.bytesCounter = atomicLong;
    }

    public void write(OutputStream output) {
        this.job.downloader.copyRange(this.job.range, new ProgressOutputStream(output, new WindowDownloader$DownloadJob$1$1(this)));
    }
}
