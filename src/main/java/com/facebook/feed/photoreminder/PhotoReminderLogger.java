/*
 * Holds a process-wide logger that is built lazily. getInstance double-checks a volatile field
 * under the class lock, and the first call with an injector builds the instance from that
 * injector's AnalyticsLogger.
 */
package com.facebook.feed.photoreminder;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The photo reminder's own analytics logger, beside {@link PhotoInsightsLogger}; both report
 * through the app's analytics logger.
 */
@Singleton
public class PhotoReminderLogger {
  /**
   * volatile so that a thread taking the unlocked first check sees a fully constructed instance.
   */
  private static volatile PhotoReminderLogger instance;
  private final AnalyticsLogger analyticsLogger;

  @Inject
  public PhotoReminderLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static PhotoReminderLogger getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PhotoReminderLogger.class) {
        // With a null injector and no instance yet, nothing is built and getInstance returns null;
        // a later call with an injector still builds it.
        if (instance == null && injector != null) {
          instance = new PhotoReminderLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }
}
