/*
 * Builds a WakingExecutorService for injection from the Android Context and AlarmManager, a
 * monotonic clock bound under ElapsedRealtimeSinceBoot, thread and process utilities, and a Lazy
 * ThreadWorkLogger.
 */
package com.facebook.common.executors;

import android.app.AlarmManager;
import android.content.Context;

import com.facebook.common.process.ProcessUtil;
import com.facebook.common.time.ElapsedRealtimeSinceBoot;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;

public final class WakingExecutorServiceAutoProvider extends AbstractProvider<WakingExecutorService> {
  @Override
  public WakingExecutorService provide() {
    return createWakingExecutorService();
  }

  public WakingExecutorService createWakingExecutorService() {
    // Each call builds a new service, and the argument order must match the WakingExecutorService
    // constructor's parameters.
    return new WakingExecutorService(
        getInstance(Context.class),
        getInstanceWithAnnotation(MonotonicClock.class, ElapsedRealtimeSinceBoot.class),
        getInstance(AlarmManager.class),
        getInstance(AndroidThreadUtil.class),
        getInstance(ProcessUtil.class),
        getLazy(ThreadWorkLogger.class));
  }
}
