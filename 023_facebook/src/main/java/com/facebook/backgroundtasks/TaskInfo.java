/*
 * Tracks the state a runner keeps around one BackgroundTask: whether it is running, how many
 * failed attempts have piled up, and when backoff lets it run again. scheduleBackoff raises the
 * attempt count and sets nextRunTime; isWaiting and getNextRunTime report that time until the
 * clock passes it, after which the task's own next run time applies. start opens a stats collector
 * and executes the task, and reportStats must follow it to close that collector.
 */
package com.facebook.backgroundtasks;

import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.executors.ThreadWorkLogger.StatsCollector;
import com.facebook.common.time.Clock;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Contains the state for a single background task - primarily the task itself (an implementation of
 * BackgroundTask) and implementation-dependent scheduling and throttling information.
 */
class TaskInfo {

  private final BackgroundTask task;

  private int attemptCount;

  /**
   * Only read while attemptCount is above zero; resetBackoff leaves a stale value here that
   * isWaiting then ignores.
   */
  private long nextRunTime;

  private boolean running;

  private StatsCollector statsCollector;

  public TaskInfo(BackgroundTask task) {
    this.task = task;
  }

  @Override
  public String toString() {
    return task.getName();
  }

  public BackgroundTask getTask() {
    return task;
  }

  public boolean isBackingOff() {
    return attemptCount > 0;
  }

  public void resetBackoff() {
    attemptCount = 0;
  }

  public void setRunning(boolean running) {
    this.running = running;
  }

  public boolean isRunning() {
    return running;
  }

  public boolean isWaiting(Clock clock) {
    return isBackingOff() && clock.now() < nextRunTime;
  }

  public long getNextRunTime(Clock clock) {
    if (isWaiting(clock)) {
      return nextRunTime;
    } else {
      return task.getNextRunTime();
    }
  }

  public void scheduleBackoff(Clock clock, long minimumInitialBackoff, long maximumBackoff) {
    attemptCount++;
    long backoff = minimumInitialBackoff;
    // Example with minimum 1000 and maximum 60000: attempt 1 gives 1000, attempt 3 doubles twice
    // to 4000. Doubling stops once the maximum is reached.
    for (int i = attemptCount - 1; i > 0 && backoff < maximumBackoff; i--) {
      // Exponential backoff.  Multiply to 2x the current backoff value.
      backoff *= 2L;
    }
    // Clamps overshoot from the last doubling, e.g. minimum 40000, maximum 60000, attempt 3: 40000
    // doubles to 80000, then becomes 60000.
    backoff = Math.min(backoff, maximumBackoff);
    nextRunTime = clock.now() + backoff;
  }

  public ListenableFuture<BackgroundResult> start(ThreadWorkLogger threadWorkLogger) {
    // Replaces any earlier collector, so each start pairs with one reportStats.
    statsCollector = threadWorkLogger.createStatsCollector("BackgroundTask", task.getName());
    statsCollector.start();
    return task.execute();
  }

  public void reportStats(boolean success) {
    Preconditions.checkState(statsCollector != null, "start must be called before reportStats");
    statsCollector.finish(success);
    // Cleared so a second reportStats without a new start fails the check above with
    // IllegalStateException.
    statsCollector = null;
  }
}
