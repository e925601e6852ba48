package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times the fetches of the images of the home screen's stories: a fetch is started and later
 * ends with or without the image; its end is logged with how long it took.
 */
@Singleton
public class DashStoryImageFetchLogger {

  public static final String EVENT_NAME = "dash_story_image_fetch";

  private static DashStoryImageFetchLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;
  private final MonotonicClock clock;
  private final Map<String, Long> startTimes = new HashMap<String, Long>();

  @Inject
  public DashStoryImageFetchLogger(AnalyticsLogger analyticsLogger, MonotonicClock clock) {
    this.analyticsLogger = analyticsLogger;
    this.clock = clock;
  }

  public static DashStoryImageFetchLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (DashStoryImageFetchLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new DashStoryImageFetchLogger(
            DefaultAnalyticsLogger.getInstance(applicationInjector),
            RealtimeSinceBootClockMethodAutoProvider.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public synchronized void onFetchStarted(String imageUri) {
    startTimes.put(imageUri, clock.now());
  }

  /**
   * Logs the fetch's end; a fetch that was never started is logged without its duration.
   */
  public void onFetchFinished(String imageUri, boolean success) {
    Long start;
    synchronized (this) {
      start = startTimes.remove(imageUri);
    }
    HoneyClientEvent event = new HoneyClientEvent(EVENT_NAME)
        .addParameter("uri", imageUri)
        .addParameter("success", success);
    if (start != null) {
      event.addParameter("duration_ms", clock.now() - start);
    }
    analyticsLogger.reportEvent(event);
  }
}
