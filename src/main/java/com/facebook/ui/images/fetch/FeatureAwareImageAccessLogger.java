/*
 * A process-wide logger, created lazily, that writes one verbose line per fetched image naming its
 * key, the requesting tag and where it came from.
 */
package com.facebook.ui.images.fetch;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs each image a feature (its analytics tag) gets, and from where (memory, cache or network).
 */
@Singleton
public class FeatureAwareImageAccessLogger {
  private static final Class<?> TAG = FeatureAwareImageAccessLogger.class;

  private static FeatureAwareImageAccessLogger instance;

  /**
   * The injector is ignored. Synchronized so that concurrent first callers share one instance,
   * though the injected constructor can still make others.
   */
  public static synchronized FeatureAwareImageAccessLogger getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new FeatureAwareImageAccessLogger();
    }
    return instance;
  }

  @Inject
  public FeatureAwareImageAccessLogger() {
  }

  public void logAccess(@Nullable AnalyticsTag analyticsTag, @Nullable FetchedImage fetchedImage) {
    // A null image logs nothing, while a null tag simply prints as "null".
    if (fetchedImage == null) {
      return;
    }
    BLog.verbose(
        TAG,
        "image " + fetchedImage.getKey() + " for " + analyticsTag + " from "
            + fetchedImage.getSource());
  }
}
