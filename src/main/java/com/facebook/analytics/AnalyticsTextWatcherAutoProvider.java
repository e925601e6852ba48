/*
 * Builds a new AnalyticsTextWatcher on each get, around the InteractionLogger shared per
 * application injector.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class AnalyticsTextWatcherAutoProvider extends AbstractProvider<AnalyticsTextWatcher> {
  @Override
  public AnalyticsTextWatcher get() {
    return new AnalyticsTextWatcher(InteractionLogger.getInstance(this));
  }
}
