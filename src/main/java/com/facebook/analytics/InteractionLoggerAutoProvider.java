/*
 * Resolves InteractionLogger through getInstance, so callers share one per application injector.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

public final class InteractionLoggerAutoProvider extends AbstractProvider<InteractionLogger> {
  @Override
  public InteractionLogger get() {
    return InteractionLogger.getInstance(this);
  }
}
