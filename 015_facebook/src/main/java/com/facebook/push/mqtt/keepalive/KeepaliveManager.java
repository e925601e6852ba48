/*
 * Drives a wakeup alarm at the keepalive interval and runs a callback each time it fires. The
 * constructor registers a receiver for a per-process broadcast action and builds the PendingIntent
 * the alarms deliver. scheduleAlarm, scheduleWithDefaultInterval and setIntervalMillis arm the
 * alarm, cancelling a running one first, and resetToDefault cancels it. Each broadcast reaches
 * onAlarm, which records wakeup statistics, re-arms one-shot alarms, then runs the callback.
 * Scheduling state is guarded by the instance lock. setCallback must come before the first firing,
 * since onAlarm runs the callback without a null check.
 */
package com.facebook.push.mqtt.keepalive;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.facebook.analytics.MqttAnalyticsLogger;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.process.ProcessUtil;
import com.facebook.common.time.ElapsedRealtimeSinceBoot;
import com.facebook.common.time.MonotonicClock;
import com.facebook.content.DynamicSecureBroadcastReceiver;
import com.facebook.content.SecurePendingIntent;
import com.facebook.debug.log.BLog;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A central coordinator for managing keepalive alarms.
 */
@Singleton
@ThreadSafe
public class KeepaliveManager {
  static final Class<?> TAG_CLASS = KeepaliveManager.class;

  /**
   * The current process name is appended to form the action, so each process registers for and
   * receives only its own alarm broadcast.
   */
  @VisibleForTesting
  static final String ALARM_ACTION_PREFIX =
      KeepaliveManager.class.getCanonicalName() + ".ACTION_INEXACT_ALARM.";

  /**
   * SDK level of the device. On KitKat and later, intervals below fifteen minutes are
   * scheduled as one-shot alarms that are set again on every alarm.
   */
  private final int sdkVersion;

  private final KeepaliveInterval keepaliveInterval;
  private final FbAlarmManager alarmManager;
  private final MonotonicClock clock;
  private final MqttAnalyticsLogger analyticsLogger;
  /**
   * The same intent is handed to setExact, setInexactRepeating and cancel, so cancel removes
   * whichever kind of alarm is set.
   */
  private final PendingIntent alarmIntent;

  /**
   * Period in milliseconds; scheduleRepeating rounds values of fifteen minutes or more down to a
   * known AlarmManager interval.
   */
  @GuardedBy("this")
  private long intervalMillis;
  @GuardedBy("this")
  private boolean alarmScheduled;
  @GuardedBy("this")
  private long nextFireTime;
  /**
   * False means a one-shot exact alarm that onAlarm must set again after each firing.
   */
  @GuardedBy("this")
  private boolean usingInexactAlarm;

  private volatile Runnable callback;

  // Analytics for monitoring wakeup-intervals.
  @GuardedBy("this")
  private Queue<Long> recentWakeups = Lists.newLinkedList();
  @GuardedBy("this")
  private int wakeupCount;
  /**
   * Starts at zero, so the first wakeup logs once the boot-relative clock reads past one hour.
   */
  @GuardedBy("this")
  private long lastRecordTime;

  // Set of known intervals ordered by value in descending order.
  private static final ImmutableList<Long> REPEAT_INTERVALS =
      ImmutableList.of(
          AlarmManager.INTERVAL_DAY,
          AlarmManager.INTERVAL_HALF_DAY,
          AlarmManager.INTERVAL_HOUR,
          AlarmManager.INTERVAL_HALF_HOUR,
          AlarmManager.INTERVAL_FIFTEEN_MINUTES);

  @Inject
  public KeepaliveManager(
      Context context,
      MqttAnalyticsLogger analyticsLogger,
      KeepaliveInterval keepaliveInterval,
      @ElapsedRealtimeSinceBoot MonotonicClock clock,
      FbAlarmManager alarmManager,
      ProcessUtil processUtil) {
    this.analyticsLogger = analyticsLogger;
    this.keepaliveInterval = keepaliveInterval;
    this.alarmManager = alarmManager;
    this.clock = clock;

    this.sdkVersion = Build.VERSION.SDK_INT;

    // Register a dynamic receiver to listen to the intent of the alarm.
    // The action includes the current process.
    String intentAction = ALARM_ACTION_PREFIX + processUtil.getCurrentProcess();
    DynamicSecureBroadcastReceiver receiver =
        new DynamicSecureBroadcastReceiver(
            ImmutableMap.<String, BroadcastReceiver>of(
                intentAction,
                new AlarmManagerAction()));
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(intentAction);
    context.registerReceiver(receiver, intentFilter);

    // Create the alarm intent.
    Intent intent = new Intent(intentAction);
    intent.setPackage(context.getPackageName());
    this.alarmIntent = SecurePendingIntent.getBroadcast(context, 0, intent , 0);
  }

  public synchronized void setCallback(Runnable runnable) {
    callback = runnable;
  }

  /**
   * Schedules a repeating alarm if not already set.
   */
  public synchronized void scheduleAlarm() {
    // A running alarm keeps its interval here even if KeepaliveInterval changed;
    // scheduleWithDefaultInterval applies a new value.
    if (!alarmScheduled) {
      scheduleWithDefaultInterval();
    } else {
      // Just some diagnostic logging when alarm is already scheduled.
      BLog.debug(TAG_CLASS, "Alarm has already been scheduled. Expected to fire in %d seconds",
          (nextFireTime - clock.now()) / 1000);
    }
  }

  public synchronized void scheduleWithDefaultInterval() {
    // KeepaliveInterval holds seconds, so 60 becomes 60000 ms; the product is computed in int
    // before widening to long.
    setIntervalMillis(keepaliveInterval.get() * 1000);
  }

  /**
   * Create a repeating alarm with the given keepalive interval.
   */
  public synchronized void setIntervalMillis(long millis) {
    // When idle, store the value and start. When running, cancel and schedule again, so the new
    // period is measured from now.
    if (!alarmScheduled) {
      intervalMillis = millis;
      startAlarmIfIdle();
    } else {
      intervalMillis = millis;
      stopAlarm();
      scheduleRepeating();
    }
  }

  /**
   * Reset the alarm to default (fifteen minute) state.
   */
  public synchronized void resetToDefault() {
    stopAlarm();
    intervalMillis = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
  }

  @SuppressLint({"SetRepeatingUse", "SetInexactRepeatingArgs"})
  @GuardedBy("this")
  private void scheduleRepeating() {
    alarmScheduled = true;

    // Always ensuring that we have a repeating alarm that might not be exact but fires approx.
    // when it is requested to.
    long triggerAt = clock.now();
    // Computed from the unrounded interval: a 40-minute request records now plus 40 minutes, while
    // the alarm repeats every 30.
    nextFireTime = intervalMillis + triggerAt;

    // At fifteen minutes or more the trigger stays at now, so the first repeating alarm is due at
    // once; shorter intervals wait one full interval.
    if (intervalMillis >= AlarmManager.INTERVAL_FIFTEEN_MINUTES) {
      intervalMillis = roundToKnownInterval(intervalMillis);
    } else {
      // Below the smallest known interval the first alarm waits a full interval.
      triggerAt = nextFireTime;
    }

    // Example: 60000 ms on KitKat or later sets an exact one-shot at now plus 60 s; on earlier
    // SDKs the same interval becomes an inexact repeating alarm starting at now plus 60 s.
    if (sdkVersion >= Build.VERSION_CODES.KITKAT &&
        intervalMillis < AlarmManager.INTERVAL_FIFTEEN_MINUTES) {
      usingInexactAlarm = false;
      alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, alarmIntent);
    } else {
      usingInexactAlarm = true;
      alarmManager.setInexactRepeating(
          AlarmManager.ELAPSED_REALTIME_WAKEUP,
          triggerAt,
          intervalMillis,
          alarmIntent);
    }

    BLog.debug(TAG_CLASS, "Scheduling repeating keepalive with %s seconds", intervalMillis / 1000);
  }

  @GuardedBy("this")
  private void startAlarmIfIdle() {
    if (!alarmScheduled) {
      scheduleRepeating();
    }
  }

  @GuardedBy("this")
  private void stopAlarm() {
    if (alarmScheduled) {
      alarmScheduled = false;
      BLog.debug(TAG_CLASS, "Stopping the alarm.");
      alarmManager.cancel(alarmIntent);
    }
  }

  @GuardedBy("this")
  private long roundToKnownInterval(long requestedIntervalMs) {
    Preconditions.checkArgument(requestedIntervalMs >= AlarmManager.INTERVAL_FIFTEEN_MINUTES,
        "Unexpected small delay.");

    // The list is descending, so the first match is the largest known interval not above the
    // request: three hours gives one hour.
    for (long knownInterval : REPEAT_INTERVALS) {
      if (requestedIntervalMs >= knownInterval) {
        return knownInterval;
      }
    }

    return AlarmManager.INTERVAL_FIFTEEN_MINUTES;
  }

  final void onAlarm() {
    recordWakeup();

    // Maintain our own schedule.
    synchronized (this) {
      nextFireTime = clock.now() + intervalMillis;

      // Only exact one-shot alarms need re-arming; after stopAlarm a late broadcast does not
      // restart the alarm.
      if (alarmScheduled && !usingInexactAlarm) {
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, nextFireTime, alarmIntent);
      }
    }

    // Runs after the lock is released, so the callback does not execute while holding this
    // instance's monitor.
    callback.run();
  }

  private synchronized void recordWakeup() {
    long now = clock.now();
    recentWakeups.add(now);
    wakeupCount += 1;

    // Drops wakeups more than an hour old, keeping a sliding one-hour window; with 15-minute
    // wakeups it holds about five entries.
    while (!recentWakeups.isEmpty() &&
           recentWakeups.peek() + AlarmManager.INTERVAL_HOUR < now) {
      recentWakeups.remove();
    }

    // Logs at most once per hour: the lifetime total, which is never reset, and the count within
    // the last hour.
    if (lastRecordTime + AlarmManager.INTERVAL_HOUR < now) {
      analyticsLogger.logKeepaliveWakeups(wakeupCount, recentWakeups.size());
      lastRecordTime = now;
    }
  }

  /**
   * Receives the alarm broadcast.
   */
  private class AlarmManagerAction extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      onAlarm();
    }
  }
}
