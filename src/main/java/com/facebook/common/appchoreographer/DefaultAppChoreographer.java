/*
 * trackFuture raises a count and adds a completion listener that lowers it. While the count is
 * above zero, schedule queues UI-idle tasks together with their executor; otherwise it executes
 * the task at once. The listener that brings the count to zero drains the queue, and the count and
 * the queue share the instance lock.
 */
package com.facebook.common.appchoreographer;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link AppChoreographer} of the app. The application counts as loaded once it is running; work
 * for when the UI is idle waits while tracked UI loading futures are pending and is started, in
 * order, when the last of them completes.
 */
@Singleton
public class DefaultAppChoreographer implements AppChoreographer {
  private static final Class<?> TAG = DefaultAppChoreographer.class;
  private static DefaultAppChoreographer sInstance;

  @GuardedBy("this")
  private int mPendingUiLoads;

  @GuardedBy("this")
  private final List<PendingTask> mWaitingForIdle = new ArrayList<PendingTask>();

  @Inject
  public DefaultAppChoreographer() {
  }

  public static DefaultAppChoreographer getInstance(InjectorLike injector) {
    synchronized (DefaultAppChoreographer.class) {
      if (sInstance == null) {
        sInstance = new DefaultAppChoreographer();
      }
      return sInstance;
    }
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public boolean isApplicationLoaded() {
    return true;
  }

  @Override
  public synchronized boolean isUiLoading() {
    return mPendingUiLoads > 0;
  }

  @Override
  public <T> ListenableFuture<T> trackFuture(ListenableFuture<T> future) {
    synchronized (this) {
      // Counted before the listener is added: on an already completed future, the direct executor
      // runs the listener at once, and counting first keeps the count from dipping below zero.
      mPendingUiLoads++;
    }
    future.addListener(new Runnable() {
      @Override
      public void run() {
        onUiLoadDone();
      }
    }, MoreExecutors.directExecutor());
    return future;
  }

  @Override
  public <T> ListenableFuture<T> cancelOnDoFrame(ListenableFuture<T> future) {
    return trackFuture(future);
  }

  @Override
  public ListenableFuture<?> schedule(
      String name, Runnable runnable, Priority priority, ExecutorService executorService) {
    // Wrapped first so the caller gets the same future whether the task runs now or later.
    ListenableFutureTask<Void> task = ListenableFutureTask.create(runnable, null);
    synchronized (this) {
      // Only UI-idle work waits; the two other priorities always run at once.
      if (priority == Priority.APPLICATION_LOADED_UI_IDLE && mPendingUiLoads > 0) {
        BLog.verbose(TAG, "Deferring %s until the UI is idle", name);
        mWaitingForIdle.add(new PendingTask(task, executorService));
        return task;
      }
    }
    executorService.execute(task);
    return task;
  }

  private void onUiLoadDone() {
    List<PendingTask> ready;
    synchronized (this) {
      mPendingUiLoads--;
      // Example: two tracked futures give a count of 2; the first completion leaves 1 and returns,
      // the second leaves 0 and starts the queued tasks.
      if (mPendingUiLoads > 0 || mWaitingForIdle.isEmpty()) {
        return;
      }
      // Copied and cleared under the lock, then executed after the lock is released, so no
      // executor runs while the lock is held.
      ready = new ArrayList<PendingTask>(mWaitingForIdle);
      mWaitingForIdle.clear();
    }
    for (PendingTask pending : ready) {
      pending.mExecutor.execute(pending.mTask);
    }
  }

  private static final class PendingTask {
    final Runnable mTask;
    final ExecutorService mExecutor;

    PendingTask(Runnable task, ExecutorService executor) {
      this.mTask = task;
      this.mExecutor = executor;
    }
  }
}
