/*
 * Runs on the prefetcher's executor and works on the URIs in the shared queue one at a time. For
 * each URI it gets a writer for the URL, finds or creates the partial cache file under the
 * prefetcher's lock, and writes ranges built from a 0-based range of the prefetch amount. The
 * pause depth is checked before the file is touched and again on every stream write, and either
 * check ends the run.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.debug.log.BLog;
import com.facebook.ui.media.cache.PartialFileStorage;
import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URL;
import java.util.List;

/**
 * Drains pendingUris in order until the queue is empty or a pause is seen; a URI that fails with
 * an IO error is dropped.
 */
class DefaultVideoPrefetcherBase$PrefetchRunnable implements Runnable {
    final DefaultVideoPrefetcherBase prefetcher;

    DefaultVideoPrefetcherBase$PrefetchRunnable(DefaultVideoPrefetcherBase prefetcher) {
        this.prefetcher = prefetcher;
    }

    @Override
    public void run() {
        while (true) {
            // Peeks rather than polls, so a cancelled URI stays at the head and is tried again on
            // the next run.
            Uri pendingUri = (Uri) this.prefetcher.pendingUris.peek();
            if (pendingUri == null) {
                return;
            }
            BLog.debug(DefaultVideoPrefetcherBase.logTag, "Prefetching video uri: %s", pendingUri.toString());
            try {
                RangeWriter writer = this.prefetcher.createRangeWriter(new URL(pendingUri.toString()));
                // Obtained before the lock is taken, so the lock is not held during this call.
                // contentSize sizes a new cache file when none exists for the key.
                long contentSize = writer.a();
                VideoCacheKey key = new VideoCacheKey(pendingUri);
                PartialFileStorage.PartialFile partialFile;
                List<Range> ranges;
                // Checking for a pause and getting or creating the file under one lock means a
                // pause taken before this point stops the run before any file is created.
                synchronized (this.prefetcher.lock) {
                    if (this.prefetcher.cancelDepth > 0) {
                        BLog.debug(DefaultVideoPrefetcherBase.logTag, "Prefetch task cancelled");
                        return;
                    }
                    partialFile = this.prefetcher.cache.a(key);
                    if (partialFile == null) {
                        partialFile = this.prefetcher.cache.a(key, contentSize);
                    }
                    ranges = partialFile.g();
                }
                // A prefetch amount of zero or less writes nothing, but the URI is still removed
                // below as completed.
                int count = this.prefetcher.getPrefetchAmount();
                if (count > 0) {
                    ranges = new Range(0, count).a(ranges);
                    try {
                        this.prefetcher.writeRanges(ranges, partialFile, writer);
                    } catch (InterruptedIOException e) {
                        BLog.warn(DefaultVideoPrefetcherBase.logTag, "Prefetch task cancelled", e);
                        return;
                    }
                }
                this.prefetcher.pendingUris.poll();
                BLog.debug(DefaultVideoPrefetcherBase.logTag, "Completed prefetching video uri: %s", pendingUri.toString());
            } catch (IOException e2) {
                // Any other IOException, including a malformed URL, drops the URI so that one bad
                // entry cannot hold up the rest of the queue.
                BLog.warn(DefaultVideoPrefetcherBase.logTag, "Error while prefetching video", e2);
                this.prefetcher.errorReporter.softReport(DefaultVideoPrefetcherBase.logTag, "Error while prefetching video", e2);
                this.prefetcher.pendingUris.poll();
            }
        }
    }
}
