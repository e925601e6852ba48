/*
 * Hands out the shared no-op pool tracker, passing itself as the injector.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.AbstractProvider;

public final class NoOpPoolStatsTrackerAutoProvider extends AbstractProvider<NoOpPoolStatsTracker> {
  @Override
  public NoOpPoolStatsTracker get() {
    return NoOpPoolStatsTracker.getInstance(this);
  }
}
