/*
 * Tasks from execute and the schedule overloads go through enqueue, which stores them in a
 * priority queue under this object's lock, registers the broadcast receiver on first use and
 * re-arms the alarm for the queue's head. When the alarm's broadcast arrives, runDueTasks drains
 * every task that is due, re-arms for the next one and runs the batch on the UI thread, wrapping
 * each run in a stats collector when work tracking is on. The queue, the sequence counter and the
 * receiver flag are shared state, read and changed only while holding the lock. Repeating
 * schedules throw.
 */
package com.facebook.common.executors;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.facebook.common.process.ProcessUtil;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ListenableScheduledFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

/**
 * Runs tasks on the UI thread at their time even when the device sleeps: the earliest task's time
 * is set as an ELAPSED_REALTIME_WAKEUP alarm, and when it fires the due tasks run. Times are read
 * from the clock of elapsed time since boot.
 */
public class WakingExecutorService extends AbstractListeningExecutorService
    implements ListeningScheduledExecutorService {
  static final String ACTION_ALARM_PREFIX =
      "com.facebook.common.executors.WakingExecutorService.ALARM.";

  private final Context mContext;
  private final MonotonicClock mClock;
  private final AlarmManager mAlarmManager;
  private final AndroidThreadUtil mAndroidThreadUtil;
  private final Lazy<ThreadWorkLogger> mThreadWorkLogger;
  private final String mAction;
  private final PendingIntent mAlarmIntent;

  /**
   * Ordered by DueTask.compareTo, so the head is always the earliest due task, and the alarm is
   * set for that task's time.
   */
  @GuardedBy("this")
  private final PriorityQueue<DueTask> mQueue = new PriorityQueue<DueTask>();

  /**
   * Rises by one on each enqueue and breaks ties: two tasks both due at 5000 ms with sequences 3
   * and 4 run 3 first, in the order they were scheduled.
   */
  @GuardedBy("this")
  private long mSequence;

  /**
   * Registration is done lazily on the first enqueue and only once per instance.
   */
  @GuardedBy("this")
  private boolean mReceiverRegistered;

  public WakingExecutorService(
      Context context,
      MonotonicClock clock,
      AlarmManager alarmManager,
      AndroidThreadUtil androidThreadUtil,
      ProcessUtil processUtil,
      Lazy<ThreadWorkLogger> threadWorkLogger) {
    this.mContext =
        context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.mClock = clock;
    this.mAlarmManager = alarmManager;
    this.mAndroidThreadUtil = androidThreadUtil;
    this.mThreadWorkLogger = threadWorkLogger;
    // One action per process, so each process's executor hears only its own alarm.
    this.mAction = ACTION_ALARM_PREFIX + processUtil.getCurrentProcess().getName();
    Intent intent = new Intent(mAction).setPackage(mContext.getPackageName());
    // The same request code and intent give back the same PendingIntent each time, so each set or
    // cancel call acts on one alarm.
    int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    this.mAlarmIntent = PendingIntent.getBroadcast(mContext, 0, intent, flags);
  }

  @Override
  public void execute(Runnable command) {
    // Even a zero delay goes through the queue, the alarm and the receiver, so the command never
    // runs on the caller's thread.
    schedule(command, 0, TimeUnit.MILLISECONDS);
  }

  @Override
  public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    return enqueue(ListenableFutureTask.<Void>create(command, null), delay, unit);
  }

  @Override
  public <V> ListenableScheduledFuture<V> schedule(
      Callable<V> callable, long delay, TimeUnit unit) {
    return enqueue(ListenableFutureTask.create(callable), delay, unit);
  }

  @Override
  public ListenableScheduledFuture<?> scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    throw new UnsupportedOperationException("Repeating tasks would keep waking the device");
  }

  @Override
  public ListenableScheduledFuture<?> scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    throw new UnsupportedOperationException("Repeating tasks would keep waking the device");
  }

  private <V> ListenableScheduledFuture<V> enqueue(
      ListenableFutureTask<V> task, long delay, TimeUnit unit) {
    // These times must be in the ELAPSED_REALTIME_WAKEUP timebase, since the alarm is set from
    // them; for example, at now 10000 a 2-second delay gives 12000.
    long dueMs = mClock.now() + unit.toMillis(delay);
    HandlerExecutorServiceImpl.ScheduledTask<V> handle =
        new HandlerExecutorServiceImpl.ScheduledTask<V>(
            task, android.os.SystemClock.uptimeMillis() + unit.toMillis(delay));
    synchronized (this) {
      ensureReceiverRegistered();
      // Adding and arming under one lock keeps the alarm matched to the current head.
      mQueue.add(new DueTask(dueMs, mSequence++, handle));
      armAlarm();
    }
    return handle;
  }

  @GuardedBy("this")
  private void ensureReceiverRegistered() {
    if (mReceiverRegistered) {
      return;
    }
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        runDueTasks();
      }
    };
    IntentFilter filter = new IntentFilter(mAction);
    // Marking the receiver as not exported keeps broadcasts from other apps from triggering
    // runDueTasks.
    if (Build.VERSION.SDK_INT >= 33) {
      mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      mContext.registerReceiver(receiver, filter);
    }
    mReceiverRegistered = true;
  }

  @GuardedBy("this")
  private void armAlarm() {
    DueTask next = mQueue.peek();
    if (next == null) {
      // An empty queue drops any pending alarm, so the device is not woken for nothing.
      mAlarmManager.cancel(mAlarmIntent);
      return;
    }
    // Setting the same PendingIntent replaces the previous alarm, so only the head's time is
    // pending.
    mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.mDueMs, mAlarmIntent);
  }

  /**
   * Runs the tasks whose time has come, on the UI thread, and sets the alarm for the next one.
   */
  void runDueTasks() {
    final List<DueTask> due = new ArrayList<DueTask>();
    synchronized (this) {
      long now = mClock.now();
      // The clock is checked here rather than trusting the alarm, so a task not yet due stays
      // queued and is covered by the re-armed alarm.
      while (!mQueue.isEmpty() && mQueue.peek().mDueMs <= now) {
        due.add(mQueue.poll());
      }
      // Re-arming after the drain points the alarm at the new head, or cancels it when nothing is
      // left.
      armAlarm();
    }
    if (due.isEmpty()) {
      return;
    }
    mAndroidThreadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The logger is resolved on the UI thread, and tracking is checked for each task, so
        // switching tracking mid-batch applies to the remaining tasks.
        ThreadWorkLogger logger = mThreadWorkLogger != null ? mThreadWorkLogger.get() : null;
        for (DueTask task : due) {
          if (logger != null && logger.isTrackingEnabled()) {
            ThreadWorkLogger.StatsCollector stats =
                logger.createStatsCollector("WakingExecutor", LoggingUtils.getName(task.mTask));
            stats.start();
            task.mTask.run();
            stats.finish(true);
          } else {
            task.mTask.run();
          }
        }
      }
    });
  }

  private static final class DueTask implements Comparable<DueTask> {
    final long mDueMs;
    final long mSequence;
    final Runnable mTask;

    DueTask(long dueMs, long sequence, Runnable task) {
      this.mDueMs = dueMs;
      this.mSequence = sequence;
      this.mTask = task;
    }

    @Override
    public int compareTo(DueTask other) {
      if (mDueMs != other.mDueMs) {
        return mDueMs < other.mDueMs ? -1 : 1;
      }
      return mSequence < other.mSequence ? -1 : (mSequence == other.mSequence ? 0 : 1);
    }
  }
}
