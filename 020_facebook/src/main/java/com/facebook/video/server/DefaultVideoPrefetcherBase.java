/*
 * Prefetches the leading bytes of queued video URIs into a partial file cache on a background
 * executor. prefetch enqueues URIs, and maybeStartPrefetch submits a task only when nothing is
 * paused and no earlier task is still running. The task works through the queue head-first and
 * fetches only the missing parts of the first N bytes, with N taken from the Wi-Fi or cellular
 * setting. pause and resume change pendingCount under a fair lock; the task and
 * CancellableOutputStream check that count under the same lock and abort. A completion callback
 * restarts the task when it was cancelled or when more URIs arrived. Subclasses supply the
 * RangeWriter for each URL.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.log.BLog;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.ui.media.cache.PartialFileStorage$PartialFile;
import com.facebook.ui.media.cache.Range;
import com.facebook.video.abtest.VideoPrefetchExperiment$Config;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

/**
 * Common base class for video prefetcher implementations.
 */
public abstract class DefaultVideoPrefetcherBase implements VideoPrefetcher {

  static final String TAG = VideoPrefetcher.class.getName();

  /**
   * Every bulk write checks pendingCount under the lock; after a pause it closes the stream and
   * throws InterruptedIOException, which the prefetch task treats as cancellation.
   * FilterOutputStream's write(byte[]) routes through this method.
   */
  private class CancellableOutputStream extends FilterOutputStream {
    public CancellableOutputStream(OutputStream outputStream) {
      super(outputStream);
    }

    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
      lock.lock();
      try {
        if (pendingCount > 0) {
          close();
          BLog.debug(TAG, "Prefetch task cancelled");
          throw new InterruptedIOException("Prefetch cancelled");
        }
        // The lock is held during the write, so pause() waits until the current chunk has
        // finished.
        out.write(buffer, offset, len);
      } finally {
        lock.unlock();
      }
    }
  }

  private final ListeningExecutorService executor;
  private final DeviceConditionHelper deviceConditionHelper;
  private final Provider<VideoPrefetchExperiment$Config> experimentProvider;

  /**
   * Fair mode grants the lock in arrival order, so pause and resume are not kept waiting behind
   * the task's repeated locking on each chunk.
   */
  final ReentrantLock lock = new ReentrantLock(true);

  final PartialFileCache<VideoCacheKey> cache;

  final FbErrorReporter errorReporter;

  /**
   * A concurrent queue, because prefetch adds URIs from callers while the task peeks and polls
   * without holding the lock.
   */
  final Queue<Uri> uriQueue;

  /**
   * Number of outstanding pauses, guarded by lock; prefetching runs only at zero. For example, two
   * pauses and one resume leave it at 1, so prefetching stays stopped.
   */
  int pendingCount;

  /**
   * Read and replaced only under lock in maybeStartPrefetch, which keeps at most one task running
   * at a time.
   */
  private ListenableFuture<Boolean> prefetchFuture;

  public DefaultVideoPrefetcherBase(
      PartialFileCache<VideoCacheKey> cache,
      ListeningExecutorService executor,
      FbErrorReporter errorReporter,
      DeviceConditionHelper deviceConditionHelper,
      Provider<VideoPrefetchExperiment$Config> experimentProvider) {
    this.cache = cache;
    this.executor = executor;
    this.errorReporter = errorReporter;
    this.deviceConditionHelper = deviceConditionHelper;
    this.experimentProvider = experimentProvider;
    uriQueue = new ConcurrentLinkedQueue<Uri>();
    pendingCount = 0;
  }

  @Override
  public void pause() {
    lock.lock();
    try {
      pendingCount++;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void resume() {
    lock.lock();
    try {
      pendingCount--;
    } finally {
      lock.unlock();
    }
    // Called after the lock is released; maybeStartPrefetch takes the lock itself.
    maybeStartPrefetch();
  }

  @Override
  public void prefetch(Uri... uris) {
    VideoPrefetchExperiment$Config experimentConfig = experimentProvider.get();
    // While the experiment is disabled, the URIs are dropped rather than queued.
    if (experimentConfig.enabled) {
      uriQueue.addAll(Arrays.asList(uris));
      maybeStartPrefetch();
    }
  }

  final void maybeStartPrefetch() {
    VideoPrefetchExperiment$Config experimentConfig = experimentProvider.get();
    if (experimentConfig.enabled) {
      lock.lock();
      try {
        if (pendingCount == 0
            && (prefetchFuture == null || prefetchFuture.isDone())) {
          startPrefetch();
        }
      } finally {
        lock.unlock();
      }
    }
  }

  private void startPrefetch() {
    prefetchFuture = executor.submit(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        while (true) {
          // peek rather than poll keeps the URI at the head until it is done, so a task restarted
          // after a cancellation begins again with the same URI.
          Uri uri = uriQueue.peek();
          if (uri == null) {
            return true;
          }
          BLog.debug(TAG, "Prefetching video uri: %s", uri.toString());

          try {
            URL url = new URL(uri.toString());
            RangeWriter rangeWriter = createRangeWriter(url);
            // The length is fetched before the lock is taken and is used only when a new cache
            // file has to be created.
            long contentLength = rangeWriter.length();
            VideoCacheKey cacheKey = new VideoCacheKey(uri);
            PartialFileStorage$PartialFile partialFile;
            List<Range> missingRanges;
            lock.lock();
            try {
              // Checking the pause before touching the cache lets a cancelled task return false,
              // and the callback then retries.
              if (pendingCount > 0) {
                BLog.debug(TAG, "Prefetch task cancelled");
                return false;
              }
              partialFile = cache.getFile(cacheKey);
              if (partialFile == null) {
                partialFile = cache.createFile(cacheKey, contentLength);
              }
              missingRanges = partialFile.getMissingRanges();
            } finally {
              lock.unlock();
            }

            // A setting of zero or less skips fetching, but the URI is still polled as completed.
            int prefetchLength = getPrefetchLength();
            if (prefetchLength > 0) {
              try {
                // Only the parts of the missing ranges that lie within [0, prefetchLength) are
                // fetched, so bytes already cached are not downloaded again.
                List<Range> rangesToPrefetch = new Range(0, prefetchLength).intersectAll(missingRanges);
                prefetchRanges(rangesToPrefetch, partialFile, rangeWriter);
              } catch (InterruptedIOException e) {
                // canceled
                BLog.warn(TAG, "Prefetch task cancelled", e);
                return false;
              }
            }

            // pop out of the queue only when prefetch for the uri completes
            uriQueue.poll();
            BLog.debug(TAG, "Completed prefetching video uri: %s", uri.toString());
          } catch (IOException e) {
            BLog.warn(TAG, "Error while prefetching video", e);
            errorReporter.softReport(TAG, "Error while prefetching video", e);
            // An I/O error drops the failing URI from the head of the queue and the task goes on
            // with the next one.
            uriQueue.poll();
          }
        }
      }
    });

    // The callback runs on the same executor as the task.
    Futures.addCallback(prefetchFuture, new FutureCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean completed) {
        // false means a pause cancelled the task. The retry starts only once pendingCount is back
        // to zero.
        // URIs queued after the task found the queue empty also start a new task.
        if (!completed || !uriQueue.isEmpty()) {
          // cancelled or new URIs queued, retry
          maybeStartPrefetch();
        }
      }

      @Override
      public void onFailure(Throwable t) {
      }
    }, executor);
  }

  final int getPrefetchLength() {
    if (deviceConditionHelper.isWifiConnected()) {
      return experimentProvider.get().wifiPrefetchLength;
    } else {
      return experimentProvider.get().cellPrefetchLength;
    }
  }

  private void prefetchRanges(
      List<Range> rangesToPrefetch,
      PartialFileStorage$PartialFile partialFile,
      RangeWriter rangeWriter) throws IOException {
    for (Range range : rangesToPrefetch) {
      prefetchRange(range, partialFile, rangeWriter);
    }
  }

  private void prefetchRange(Range  range, PartialFileStorage$PartialFile partialFile, RangeWriter rangeWriter)
      throws IOException {
    // Opening the storage stream at range.start places the bytes at their offset in the file;
    // closing the wrapper in finally closes the storage stream as well.
    OutputStream storageStream = partialFile.openOutputStream(range.start);
    CancellableOutputStream outputStream = new CancellableOutputStream(storageStream);
    try {
      rangeWriter.write(range, outputStream);
    } finally {
      outputStream.close();
    }
  }

  /**
   * Called on the executor thread once per URI being prefetched.
   */
  abstract protected RangeWriter createRangeWriter(URL url);
}
