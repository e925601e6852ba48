/*
 * Hands out the one shared event builder that getInstance keeps, so every get returns the same
 * object.
 */
package com.facebook.ufiservices.analytics;

import com.facebook.inject.AbstractProvider;

public final class UFIServicesAnalyticsEventBuilderAutoProvider
    extends AbstractProvider<UFIServicesAnalyticsEventBuilder> {
  @Override
  public UFIServicesAnalyticsEventBuilder get() {
    return UFIServicesAnalyticsEventBuilder.getInstance(this);
  }
}
