/*
 * Keeps the submit time per controller id in a map. onFinalImageSet and onFailure remove the entry
 * and log the elapsed uptime, while onRelease drops it without logging. Every callback is
 * synchronized on the instance, so the HashMap is touched by one thread at a time.
 */
package com.facebook.drawablehierarchy.instrumentation;

import android.os.SystemClock;
import android.util.Log;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ImageInfo;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs how long each controller takes from submitting its fetch to showing its final image (or
 * failing). Only listens while debug logging is on.
 */
@Singleton
public class PerfLoggingListener extends BaseControllerListener {
  private static final Class<?> TAG = PerfLoggingListener.class;
  /**
   * Shared instance, created lazily under the class lock in getInstance.
   */
  private static PerfLoggingListener instance;

  private final Map<String, Long> submitTimes = new HashMap<String, Long>();

  public static synchronized PerfLoggingListener getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new PerfLoggingListener();
    }
    return instance;
  }

  @Inject
  public PerfLoggingListener() {
  }

  public boolean isEnabled() {
    return BLog.isLoggable(Log.DEBUG);
  }

  @Override
  public synchronized void onSubmit(String id, AnalyticsTagContext analyticsTagContext) {
    // A second submit with the same id overwrites the start, so the time is measured from the
    // latest submit.
    submitTimes.put(id, SystemClock.uptimeMillis());
  }

  @Override
  public synchronized void onFinalImageSet(String id, @Nullable ImageInfo imageInfo) {
    // Removing the entry means only the first final-image or failure after a submit logs; ids
    // never submitted log nothing.
    Long start = submitTimes.remove(id);
    if (start != null) {
      // uptimeMillis is monotonic, so changes to the wall clock do not distort the interval.
      BLog.debug(TAG, "controller %s: final image after %d ms", id,
          SystemClock.uptimeMillis() - start);
    }
  }

  @Override
  public synchronized void onFailure(String id, Throwable throwable) {
    Long start = submitTimes.remove(id);
    if (start != null) {
      BLog.debug(TAG, "controller %s: failed after %d ms", id, SystemClock.uptimeMillis() - start);
    }
  }

  @Override
  public synchronized void onRelease(String id) {
    submitTimes.remove(id);
  }
}
