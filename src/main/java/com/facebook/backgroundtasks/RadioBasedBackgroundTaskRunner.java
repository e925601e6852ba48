package com.facebook.backgroundtasks;

import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs background tasks on a wake-up executor, batched around the radio: when the earliest task is
 * due and the network is up, every task that is due and wants to run starts in the same pass, so
 * the radio wakes once for all of them. A task that fails backs off exponentially (TaskInfo).
 */
public class RadioBasedBackgroundTaskRunner {

  private static final Class<?> TAG = RadioBasedBackgroundTaskRunner.class;
  static final long MINIMUM_INITIAL_BACKOFF_MS = 30 * 1000L;
  static final long MAXIMUM_BACKOFF_MS = 60 * 60 * 1000L;

  private final ScheduledExecutorService executor;
  private final FbNetworkManager networkManager;
  private final Clock clock;
  private final List<TaskInfo> tasks = new ArrayList<TaskInfo>();
  private ThreadWorkLogger threadWorkLogger;
  private ScheduledFuture<?> scheduledPass;

  public RadioBasedBackgroundTaskRunner(
      ScheduledExecutorService executor,
      FbNetworkManager networkManager,
      Clock clock) {
    this.executor = executor;
    this.networkManager = networkManager;
    this.clock = clock;
  }

  /**
   * Takes the tasks to run and runs a first pass at once.
   */
  public synchronized void start(
      Collection<? extends BackgroundTask> backgroundTasks, ThreadWorkLogger threadWorkLogger) {
    this.threadWorkLogger = threadWorkLogger;
    for (BackgroundTask task : backgroundTasks) {
      tasks.add(new TaskInfo(task));
    }
    scheduledPass = executor.schedule(new Runnable() {
      @Override
      public void run() {
        runPass();
      }
    }, 0L, TimeUnit.MILLISECONDS);
  }

  /**
   * Starts every task that is due, not running and ready; then schedules the next pass.
   */
  synchronized void runPass() {
    scheduledPass = null;
    if (!networkManager.isConnected()) {
      // Nothing can run without a network: look again after the shortest backoff, not at once.
      schedulePass(MINIMUM_INITIAL_BACKOFF_MS);
      return;
    }
    long now = clock.now();
    for (TaskInfo info : tasks) {
      long nextRunTime = info.getNextRunTime(clock);
      if (!info.isRunning() && !info.isWaiting(clock) && nextRunTime <= now
          && info.getTask().shouldRun()) {
        startTask(info);
      }
    }
    schedulePass();
  }

  private void startTask(final TaskInfo info) {
    info.setRunning(true);
    BLog.debug(TAG, "Starting task %s", info);
    Futures.addCallback(info.start(threadWorkLogger), new FutureCallback<BackgroundResult>() {
      @Override
      public void onSuccess(BackgroundResult result) {
        finished(info, result != null && result.isSuccess());
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.warn(TAG, "Task " + info + " failed", t);
        finished(info, false);
      }
    }, MoreExecutors.directExecutor());
  }

  private synchronized void finished(TaskInfo info, boolean success) {
    info.reportStats(success);
    info.setRunning(false);
    if (success) {
      info.resetBackoff();
    } else {
      info.scheduleBackoff(clock, MINIMUM_INITIAL_BACKOFF_MS, MAXIMUM_BACKOFF_MS);
    }
    schedulePass();
  }

  /**
   * Schedules the next pass at the earliest time a task asks for; tasks without a time (-1) and
   * tasks that are running wait for the next pass another task brings.
   */
  private void schedulePass() {
    schedulePass(0L);
  }

  private void schedulePass(long minimumDelayMs) {
    long earliest = Long.MAX_VALUE;
    for (TaskInfo info : tasks) {
      long nextRunTime = info.getNextRunTime(clock);
      if (!info.isRunning() && nextRunTime >= 0) {
        earliest = Math.min(earliest, nextRunTime);
      }
    }
    if (earliest == Long.MAX_VALUE) {
      return;
    }
    if (scheduledPass != null) {
      scheduledPass.cancel(false);
    }
    long delay = Math.max(minimumDelayMs, earliest - clock.now());
    scheduledPass = executor.schedule(new Runnable() {
      @Override
      public void run() {
        runPass();
      }
    }, delay, TimeUnit.MILLISECONDS);
  }
}
