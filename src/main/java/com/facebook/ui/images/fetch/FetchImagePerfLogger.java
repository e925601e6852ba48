package com.facebook.ui.images.fetch;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.MarkerType;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Records what happens to image fetches (for example a feed image whose uri is missing) as
 * events of the performance logger, one app-wide instance.
 */
@Singleton
public class FetchImagePerfLogger {
  private static volatile FetchImagePerfLogger sInstance;

  private final PerformanceLogger performanceLogger;

  @Inject
  public FetchImagePerfLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public static FetchImagePerfLogger getInstance(InjectorLike injector) {
    if (sInstance == null) {
      synchronized (FetchImagePerfLogger.class) {
        if (sInstance == null) {
          sInstance = new FetchImagePerfLogger(
              injector.getApplicationInjector().getInstance(PerformanceLogger.class));
        }
      }
    }
    return sInstance;
  }

  /**
   * Logs a point event under the given name: a failure marker when the fetch failed, a plain
   * mark otherwise.
   */
  public void logEvent(String eventName, boolean failed) {
    performanceLogger.markEvent(eventName, failed ? MarkerType.FAILURE : MarkerType.MARK);
  }
}
