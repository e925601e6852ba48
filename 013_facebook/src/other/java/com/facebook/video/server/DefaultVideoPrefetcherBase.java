/*
 * Keeps a queue of video URIs to prefetch into the partial-file cache and has at most one
 * PrefetchRunnable working at a time on the given executor. a(Uri...) enqueues URIs and schedules
 * a run. a() and b() raise and lower a pause depth that is shared, through the lock object, with
 * the runnable and the cancellable stream, and b() reschedules after lowering it. Subclasses
 * supply the source of bytes through createRangeWriter.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.ui.media.cache.PartialFileStorage;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoPrefetchExperiment$Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Provider;

public abstract class DefaultVideoPrefetcherBase implements VideoPrefetcher {
    static final String logTag = VideoPrefetcher.class.getName();
    final PartialFileCache<VideoCacheKey> cache;
    private final DeviceConditionHelper conditionHelper;
    private final Provider<VideoPrefetchExperiment$Config> configProvider;
    // Number of outstanding pause requests; prefetching stops while it is positive.
    int cancelDepth;
    final FbErrorReporter errorReporter;
    private final ExecutorService executor;
    /**
     * Guards cancelDepth and the cache lookups. Every stream write also holds it, so taking it
     * waits for any write in progress.
     */
    final Object lock = new Object();
    /**
     * A concurrent queue, so a(Uri...) can add URIs while the runnable peeks and polls without
     * taking the lock.
     */
    final Queue<Uri> pendingUris;
    /**
     * The last submitted task; scheduleIfIdle submits a new one only when this is null or done.
     */
    private Future prefetchTask;

    public DefaultVideoPrefetcherBase(PartialFileCache<VideoCacheKey> videoCache, ExecutorService executor, FbErrorReporter errorReporter, DeviceConditionHelper conditionHelper, Provider<VideoPrefetchExperiment$Config> configProvider) {
        this.cache = videoCache;
        this.executor = executor;
        this.errorReporter = errorReporter;
        this.conditionHelper = conditionHelper;
        this.configProvider = configProvider;
        this.pendingUris = new ConcurrentLinkedQueue();
        this.cancelDepth = 0;
    }

    @Override
    public void a() {
        synchronized (this.lock) {
            this.cancelDepth++;
        }
    }

    /**
     * Undoes one a() and then schedules a run if none is active, so queued URIs resume. The run
     * still stops at its pause check if other pauses remain.
     */
    @Override
    public synchronized void b() {
        synchronized (this.lock) {
            this.cancelDepth--;
        }
        scheduleIfIdle();
    }

    @Override
    public void a(Uri... uris) {
        // When the experiment flag is off, the URIs are dropped rather than queued.
        if (((VideoPrefetchExperiment$Config) this.configProvider.get()).a) {
            this.pendingUris.addAll(Arrays.asList(uris));
            scheduleIfIdle();
        }
    }

    private synchronized void scheduleIfIdle() {
        if (this.prefetchTask == null || this.prefetchTask.isDone()) {
            submitTask();
        }
    }

    private void submitTask() {
        this.prefetchTask = this.executor.submit(new DefaultVideoPrefetcherBase$PrefetchRunnable(this));
    }

    final int getPrefetchAmount() {
        if (this.conditionHelper.c()) {
            return ((VideoPrefetchExperiment$Config) this.configProvider.get()).c;
        }
        return ((VideoPrefetchExperiment$Config) this.configProvider.get()).b;
    }

    protected abstract RangeWriter createRangeWriter(URL url);

    /**
     * Writes the ranges in list order. The first exception stops the loop and leaves the later
     * ranges unwritten.
     */
    void writeRanges(List<Range> ranges, PartialFileStorage.PartialFile partialFile, RangeWriter writer) throws IOException {
        for (Range range : ranges) {
            writeRange(range, partialFile, writer);
        }
    }

    private void writeRange(Range range, PartialFileStorage.PartialFile partialFile, RangeWriter writer) throws IOException {
        // The raw stream from partialFile is closed in finally, whether the write completes, fails
        // or is cancelled through the wrapper.
        OutputStream rawOutputStream = partialFile.a(range.a);
        try {
            OutputStream cancellableOutputStream = new DefaultVideoPrefetcherBase$CancellableOutputStream(this, rawOutputStream);
            writer.a(range, cancellableOutputStream);
        } finally {
            rawOutputStream.close();
        }
    }
}
