/*
 * Supplies AnalyticCounters through getInstance, passing itself as the injector.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class AnalyticCountersAutoProvider extends AbstractProvider<AnalyticCounters> {
  @Override
  public AnalyticCounters get() {
    return AnalyticCounters.getInstance(this);
  }
}
