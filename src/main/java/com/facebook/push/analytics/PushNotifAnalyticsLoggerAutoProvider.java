/*
 * Builds a new PushNotifAnalyticsLogger on each get, resolving the analytics logger through this
 * provider.
 */
package com.facebook.push.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class PushNotifAnalyticsLoggerAutoProvider
    extends AbstractProvider<PushNotifAnalyticsLogger> {
  @Override
  public PushNotifAnalyticsLogger get() {
    return new PushNotifAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(this));
  }
}
