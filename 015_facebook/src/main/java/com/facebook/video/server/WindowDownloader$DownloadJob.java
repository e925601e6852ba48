/*
 * Callable run on the downloader's executor that writes one range into a partial file, starting at
 * the range's start offset, and returns the bytes written. download() creates a counter and passes
 * it through the writer callback to its progress listener. It then returns the value the counter
 * holds once writeTo returns.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.PartialFileStorage$PartialFile;
import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

class WindowDownloader$DownloadJob implements Callable {
    final WindowDownloader downloader;
    private final PartialFileStorage$PartialFile partialFile;
    final Range range;
    final WindowDownloader$Listener listener;

    public WindowDownloader$DownloadJob(WindowDownloader downloader, PartialFileStorage$PartialFile partialFile, Range range, WindowDownloader$Listener listener) {
        this.downloader = downloader;
        this.partialFile = partialFile;
        this.range = range;
        this.listener = listener;
    }

    @Override
    public Object call() throws IOException {
        return download();
    }

    public Long download() throws IOException {
        AtomicLong bytesCounter = new AtomicLong(0);
        this.partialFile.writeTo(this.range.start, new WindowDownloader$DownloadJob$1(this, bytesCounter));
        // This stays zero if no progress was reported before writeTo returned, for example when
        // nothing was written.
        return (Long) bytesCounter.get();
    }
}
