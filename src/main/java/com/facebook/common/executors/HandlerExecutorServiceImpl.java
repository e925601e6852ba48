/*
 * Builds a Guava-style listening, scheduled executor on an Android Handler. Plain tasks are
 * posted, one-shot delayed tasks are posted with a delay and wrapped in ScheduledTask futures, and
 * repeating tasks re-post a single runner after each run. Due times use SystemClock.uptimeMillis,
 * the clock Handler scheduling runs on, so getDelay agrees with when the handler fires. All tasks
 * run one at a time on the looper's thread.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ListenableScheduledFuture;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs its tasks on a Handler's looper thread, delayed tasks after their delay. It belongs to the
 * looper, so it cannot be shut down.
 */
public class HandlerExecutorServiceImpl extends AbstractListeningExecutorService
    implements FbListeningScheduledExecutorService {
  private final Handler mHandler;

  public HandlerExecutorServiceImpl(Handler handler) {
    this.mHandler = handler;
  }

  @Override
  public void execute(Runnable command) {
    mHandler.post(command);
  }

  @Override
  public boolean isHandlerThread() {
    return Thread.currentThread() == mHandler.getLooper().getThread();
  }

  @Override
  public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    ScheduledTask<Void> task = new ScheduledTask<Void>(
        ListenableFutureTask.<Void>create(command, null), delayedUntil(delay, unit));
    // If the future is cancelled before the delay passes, the post stays queued, but running a
    // cancelled FutureTask does nothing.
    mHandler.postDelayed(task, unit.toMillis(delay));
    return task;
  }

  @Override
  public <V> ListenableScheduledFuture<V> schedule(
      Callable<V> callable, long delay, TimeUnit unit) {
    ScheduledTask<V> task =
        new ScheduledTask<V>(ListenableFutureTask.create(callable), delayedUntil(delay, unit));
    mHandler.postDelayed(task, unit.toMillis(delay));
    return task;
  }

  /**
   * Runs the command after initialDelay, then again every period after the previous start, until
   * the returned future is cancelled or a run throws.
   */
  @Override
  public ListenableScheduledFuture<?> scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    return scheduleRepeating(command, initialDelay, period, unit, true);
  }

  @Override
  public ListenableScheduledFuture<?> scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    return scheduleRepeating(command, initialDelay, delay, unit);
  }

  private ListenableScheduledFuture<?> scheduleRepeating(
      final Runnable command, long initialDelay, long period, TimeUnit unit) {
    return scheduleRepeating(command, initialDelay, period, unit, false);
  }

  private ListenableScheduledFuture<?> scheduleRepeating(
      final Runnable command,
      long initialDelay,
      long period,
      TimeUnit unit,
      final boolean fixedRate) {
    final long periodMs = unit.toMillis(period);
    // A placeholder that is never run: the returned handle can finish only by cancel or by fail,
    // so its isDone tells the runner to stop.
    final ListenableFutureTask<Void> never = ListenableFutureTask.create(new Callable<Void>() {
      @Override
      public Void call() {
        return null;
      }
    });
    final ScheduledTask<Void> handle =
        new ScheduledTask<Void>(never, delayedUntil(initialDelay, unit));
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Checked before each run, so cancelling the handle stops the cycle at its next turn; a
        // run already in progress still completes.
        if (handle.isDone()) {
          return;
        }
        final long startUptimeMs = SystemClock.uptimeMillis();
        try {
          command.run();
        } catch (RuntimeException e) {
          // A run that throws ends the cycle: the handle records the exception and is not
          // re-posted, so get reports it as an ExecutionException.
          handle.fail(e);
          return;
        }
        // Fixed rate counts from this run's start, fixed delay from its end. With a period of 100
        // ms, a run that starts at 1000 and takes 30 ms is next due at 1100 or at 1130.
        mHandler.postAtTime(
            this, (fixedRate ? startUptimeMs : SystemClock.uptimeMillis()) + periodMs);
      }
    }, unit.toMillis(initialDelay));
    return handle;
  }


  /**
   * Absolute due time on the uptime clock; a delay of 2 SECONDS at uptime 5000 ms gives 7000.
   */
  private static long delayedUntil(long delay, TimeUnit unit) {
    return SystemClock.uptimeMillis() + unit.toMillis(delay);
  }

  /**
   * A task and the uptime at which it is due.
   */
  static class ScheduledTask<V> implements ListenableScheduledFuture<V>, Runnable {
    private final ListenableFutureTask<V> mTask;
    private final long mDueUptimeMs;
    private volatile Throwable mFailure;

    ScheduledTask(ListenableFutureTask<V> task, long dueUptimeMs) {
      this.mTask = task;
      this.mDueUptimeMs = dueUptimeMs;
    }

    /**
     * The failure is stored before cancelling, so a listener fired by the cancel already sees
     * isCancelled as false.
     */
    void fail(Throwable failure) {
      mFailure = failure;
      mTask.cancel(false);
    }

    @Override
    public void run() {
      mTask.run();
    }

    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
      mTask.addListener(listener, executor);
    }

    @Override
    public long getDelay(TimeUnit unit) {
      return unit.convert(mDueUptimeMs - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
      // Orders tasks by remaining delay, taking only the sign of the long difference, which may
      // not fit an int.
      long diff = getDelay(TimeUnit.MILLISECONDS) - other.getDelay(TimeUnit.MILLISECONDS);
      return diff < 0 ? -1 : diff > 0 ? 1 : 0;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      return mTask.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
      // A task ended by fail is cancelled underneath but reports false here, so callers can tell a
      // failed repetition from a cancelled one.
      return mTask.isCancelled() && mFailure == null;
    }

    @Override
    public boolean isDone() {
      return mTask.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
      // The recorded failure is checked first because the underlying task is cancelled and would
      // otherwise throw CancellationException.
      checkFailure();
      return mTask.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
      checkFailure();
      return mTask.get(timeout, unit);
    }

    private void checkFailure() throws ExecutionException {
      if (mFailure != null) {
        throw new ExecutionException(mFailure);
      }
    }
  }
}
