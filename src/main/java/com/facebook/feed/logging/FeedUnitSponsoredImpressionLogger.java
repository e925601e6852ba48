/*
 * Reports a sponsored impression event through the analytics logger and keeps the ad's Impression
 * state in step around the send. logImpression calls onLoggingStarted before the event is reported
 * and onLogged, stamped with the clock's current time, after it. Both calls are skipped when the
 * impression state or its kind is null, but the event is still sent in that case.
 */
package com.facebook.feed.logging;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.Impression;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends ad impressions, and marks the ad's impression state logged once it is sent.
 */
@Singleton
public class FeedUnitSponsoredImpressionLogger {
  private static FeedUnitSponsoredImpressionLogger instance;

  private final AnalyticsLogger analyticsLogger;
  private final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  private final Clock clock;

  @Inject
  public FeedUnitSponsoredImpressionLogger(
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      Clock clock) {
    this.analyticsLogger = analyticsLogger;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.clock = clock;
  }

  /**
   * The shared instance; with a null injector, whatever was made before (possibly null).
   */
  public static FeedUnitSponsoredImpressionLogger getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedUnitSponsoredImpressionLogger.class) {
      // The instance is built only once, on the first call that passes an injector; holding the
      // class lock keeps two threads from each building one.
      if (instance == null && injector != null) {
        instance = new FeedUnitSponsoredImpressionLogger(
            AnalyticsLoggerMethodAutoProvider.getInstance(injector),
            NewsFeedAnalyticsEventBuilder.getInstance(injector),
            SystemClockMethodAutoProvider.getInstance(injector));
      }
      return instance;
    }
  }

  public void logImpression(FeedUnitImpression impression) {
    Impression state = impression.getImpression();
    Impression.ImpressionType type = impression.getImpressionType();
    if (state != null && type != null) {
      state.onLoggingStarted(type);
    }
    // The tokens are null when the unit has no tracking string, and the kind may be null; both go
    // to the event builder as they are.
    analyticsLogger.reportEvent(analyticsEventBuilder.createSponsoredImpressionEvent(
        impression.getUnitComponentTokens(),
        type,
        impression.getImpressionId(),
        impression.getLoggingContext()));
    if (state != null && type != null) {
      // The true flag and the current time are passed only after reportEvent returns; if reporting
      // throws, onLogged is never reached.
      state.onLogged(type, true, clock.now());
    }
  }
}
