package com.facebook.common.executors;

import com.facebook.debug.log.BLog;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs its tasks on a shared executor, at most maxConcurrency of them at once; the others wait in
 * its own queue, in the queue's order. A full queue rejects new tasks. It is a view on the shared
 * executor, so it cannot be shut down.
 */
public class ConstrainedExecutorService extends AbstractListeningExecutorService
    implements QueueingListeningExecutorService {
  private static final Class<?> TAG = ConstrainedExecutorService.class;

  private final String mName;
  private final Executor mExecutor;
  private volatile int mMaxConcurrency;
  private final BlockingQueue<Runnable> mWorkQueue;
  private final Lazy<ThreadWorkLogger> mThreadWorkLogger;
  private final Worker mWorker;
  private final AtomicInteger mPendingWorkers = new AtomicInteger(0);
  private final AtomicInteger mMaxQueueSize = new AtomicInteger(0);
  private final Set<ListenableFuture<?>> mEnqueued =
      Collections.newSetFromMap(new ConcurrentHashMap<ListenableFuture<?>, Boolean>());

  public ConstrainedExecutorService(
      String name,
      int maxConcurrency,
      Executor executor,
      BlockingQueue<Runnable> workQueue,
      Lazy<ThreadWorkLogger> threadWorkLogger) {
    if (maxConcurrency <= 0) {
      throw new IllegalArgumentException("max concurrency must be > 0");
    }
    this.mName = name;
    this.mExecutor = executor;
    this.mMaxConcurrency = maxConcurrency;
    this.mWorkQueue = workQueue;
    this.mThreadWorkLogger = threadWorkLogger;
    this.mWorker = new Worker();
  }

  /**
   * An executor over the shared one with a FIFO queue of at most maxQueueSize waiting tasks.
   */
  public static ConstrainedExecutorService create(
      String name,
      int maxConcurrency,
      int maxQueueSize,
      Executor executor,
      Lazy<ThreadWorkLogger> threadWorkLogger) {
    return new ConstrainedExecutorService(
        name,
        maxConcurrency,
        executor,
        new LinkedBlockingQueue<Runnable>(maxQueueSize),
        threadWorkLogger);
  }

  @Override
  public void execute(Runnable runnable) {
    if (runnable == null) {
      throw new NullPointerException("runnable parameter is null");
    }
    if (!mWorkQueue.offer(runnable)) {
      throw new RejectedExecutionException(
          mName + " queue is full, size=" + mWorkQueue.size());
    }
    int queueSize = mWorkQueue.size();
    int maxSize = mMaxQueueSize.get();
    if (queueSize > maxSize && mMaxQueueSize.compareAndSet(maxSize, queueSize)) {
      BLog.verbose(TAG, "%s: max pending work in queue = %d", mName, queueSize);
    }
    startWorkerIfNeeded();
  }

  /**
   * Starts one more worker on the shared executor while fewer than maxConcurrency run.
   */
  private void startWorkerIfNeeded() {
    int currentCount = mPendingWorkers.get();
    while (currentCount < mMaxConcurrency) {
      int updatedCount = currentCount + 1;
      if (mPendingWorkers.compareAndSet(currentCount, updatedCount)) {
        BLog.verbose(TAG, "%s: starting worker %d of %d", mName, updatedCount, mMaxConcurrency);
        mExecutor.execute(mWorker);
        break;
      }
      currentCount = mPendingWorkers.get();
    }
  }

  /**
   * Changes how many tasks may run at once; under a higher cap waiting tasks start at once, under a
   * lower one running workers finish and fewer start.
   */
  public void setMaxConcurrency(int maxConcurrency) {
    if (maxConcurrency <= 0) {
      throw new IllegalArgumentException("max concurrency must be > 0");
    }
    mMaxConcurrency = maxConcurrency;
    for (int i = 0; i < maxConcurrency && !mWorkQueue.isEmpty(); i++) {
      startWorkerIfNeeded();
    }
  }

  @Override
  public <T> ListenableFuture<T> enqueue(Callable<T> task) {
    final ListenableFuture<T> future = submit(task);
    mEnqueued.add(future);
    future.addListener(new Runnable() {
      @Override
      public void run() {
        mEnqueued.remove(future);
      }
    }, MoreExecutors.directExecutor());
    return future;
  }

  @Override
  public void cancelAll() {
    for (ListenableFuture<?> future : mEnqueued) {
      future.cancel(false);
    }
    mEnqueued.clear();
  }

  public boolean isIdle() {
    return mWorkQueue.isEmpty() && mPendingWorkers.get() == 0;
  }


  @Override
  public String toString() {
    return mName;
  }

  /**
   * Takes one task from the queue and runs it, then hands itself back to the shared executor if
   * more work waits, so a long queue does not hold a pool thread for all its tasks.
   */
  private class Worker implements Runnable {
    @Override
    public void run() {
      try {
        Runnable runnable = mWorkQueue.poll();
        if (runnable != null) {
          ThreadWorkLogger logger = mThreadWorkLogger != null ? mThreadWorkLogger.get() : null;
          if (logger != null && logger.isTrackingEnabled()) {
            ThreadWorkLogger.StatsCollector stats =
                logger.createStatsCollector(mName, LoggingUtils.getName(runnable));
            boolean finished = false;
            stats.start();
            try {
              runnable.run();
              finished = true;
            } finally {
              stats.finish(finished);
            }
          } else {
            runnable.run();
          }
        } else {
          BLog.verbose(TAG, "%s: worker has nothing to run", mName);
        }
      } finally {
        int workers = mPendingWorkers.decrementAndGet();
        if (!mWorkQueue.isEmpty()) {
          startWorkerIfNeeded();
        } else {
          BLog.verbose(TAG, "%s: worker finished; %d workers left", mName, workers);
        }
      }
    }
  }
}
