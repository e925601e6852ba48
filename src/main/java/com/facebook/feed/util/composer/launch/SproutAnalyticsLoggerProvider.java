/*
 * Hands out a sprout analytics logger per session, using the injector's analytics logger.
 */
package com.facebook.feed.util.composer.launch;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes a {@link SproutAnalyticsLogger} for one sprout session.
 */
public class SproutAnalyticsLoggerProvider extends AbstractAssistedProvider<SproutAnalyticsLogger> {
  public final SproutAnalyticsLogger create(SproutAnalyticsLogger$SproutSource source, String sessionId) {
    // Each call makes a new logger; a null source logs as a null parameter.
    return new SproutAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(this), source, sessionId);
  }
}
