/*
 * Builds the hourly process_status event from live readings: process name, time since this
 * reporter was created, active thread count, Java heap used and max, and native heap allocated.
 * getInstance keeps one reporter per application injector under the class lock, so the uptime
 * base, fixed at construction, stays put across calls with that injector.
 */
package com.facebook.analytics.periodicreporters;

import android.os.Debug;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.common.process.ProcessUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports the state of the process every hour: its name, uptime, threads and memory.
 */
@Singleton
public class ProcessStatusPeriodicReporter implements IAnalyticsPeriodicEventReporter {

  public static final String EVENT_NAME = "process_status";
  /**
   * 60 × 60 × 1000 = 3,600,000 ms, one hour.
   */
  public static final long PERIOD_MS = 60 * 60 * 1000;

  /**
   * sInstance and sInstanceInjector are read and written only inside the class lock in
   * getInstance.
   */
  private static ProcessStatusPeriodicReporter sInstance;
  private static InjectorLike sInstanceInjector;

  private final ProcessUtil processUtil;
  /**
   * Set once when the reporter is built, so uptime_ms measures from construction, not from process
   * start; elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
   */
  private final long startTimeMs = android.os.SystemClock.elapsedRealtime();

  @Inject
  public ProcessStatusPeriodicReporter(ProcessUtil processUtil) {
    this.processUtil = processUtil;
  }

  public static ProcessStatusPeriodicReporter getInstance(InjectorLike injector) {
    // Resolved before taking the lock; the cache is compared against this application injector,
    // not the injector passed in.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ProcessStatusPeriodicReporter.class) {
      // A different application injector replaces the cached reporter, which also restarts its
      // uptime count.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ProcessStatusPeriodicReporter(
            applicationInjector.getInstance(ProcessUtil.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Override
  public String getEventName() {
    return EVENT_NAME;
  }

  @Override
  public long getPeriodMs() {
    return PERIOD_MS;
  }

  @Override
  public boolean isUserScoped() {
    return false;
  }

  @Override
  public HoneyAnalyticsEvent createEvent(long timestampMs, String timestamp) {
    Runtime runtime = Runtime.getRuntime();
    return new HoneyClientEvent(EVENT_NAME)
        .setTime(timestampMs)
        .addParameter("process", String.valueOf(processUtil.getProcessName()))
        .addParameter("uptime_ms", android.os.SystemClock.elapsedRealtime() - startTimeMs)
        .addParameter("thread_count", Thread.activeCount())
        .addParameter("java_heap_used", runtime.totalMemory() - runtime.freeMemory())
        .addParameter("java_heap_max", runtime.maxMemory())
        .addParameter("native_heap_allocated", Debug.getNativeHeapAllocatedSize());
  }
}
