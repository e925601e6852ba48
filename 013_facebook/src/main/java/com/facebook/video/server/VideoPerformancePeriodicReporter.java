/*
 * Reports video performance figures to analytics on a fixed period. The periodic reporting code
 * calls createEvent, which stamps a new event with the given time and then lets the shared
 * VideoPerformanceLogger fill in its fields. The static getInstance builds one shared reporter and
 * takes the logger from the same scope-aware injector it is given.
 */
package com.facebook.video.server;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoPerformancePeriodicReporter implements IAnalyticsPeriodicEventReporter {

  final private VideoPerformanceLogger logger;

  @Inject
  public VideoPerformancePeriodicReporter(VideoPerformanceLogger logger) {
    this.logger = logger;
  }

  @Override
  public String getEventName() {
    return "video_performance";
  }

  /**
   * 30 × 60 × 1000 gives 1,800,000 milliseconds; the product fits in an int, so nothing overflows
   * before it widens to long.
   */
  @Override
  public long getPeriodMs() {
    // Report every 30 mins
    return 30 * 60 * 1000;
  }

  @Override
  public boolean isUserScoped() {
    return false;
  }

  @Override
  public HoneyAnalyticsEvent createEvent(long timeStamp, String timeStampStr) {
    HoneyClientEvent event = new HoneyClientEvent(getEventName());
    event.setTime(timeStamp);
    event.setTimestampString(timeStampStr);
    // The time fields are set first, then populateEvent adds the logger's data to the same event
    // object, which is the one returned.
    logger.populateEvent(event);
    return event;
  }

  private static VideoPerformancePeriodicReporter instance;
  public static VideoPerformancePeriodicReporter getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoPerformancePeriodicReporter.class) {
      // With nothing cached and a null injector the method returns null; after the first build the
      // argument is ignored and the cached reporter is returned.
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the scope state.
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeSetIndex = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeSetIndex);
        }
      }
    }
    return instance;
  }

  /**
   * The logger comes from its own getInstance, so the reporter shares the logger object that other
   * users of that method get.
   */
  private static VideoPerformancePeriodicReporter createInstance(InjectorLike injector) {
    return new VideoPerformancePeriodicReporter(
        VideoPerformanceLogger.getInstance(injector));
  }
}
