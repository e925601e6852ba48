/*
 * Supplies PendingFeedbackCache; each get builds a new, empty cache with no retry counts.
 */
package com.facebook.ufiservices.cache;

import com.facebook.inject.AbstractProvider;

public final class PendingFeedbackCacheAutoProvider extends AbstractProvider<PendingFeedbackCache> {
  @Override
  public PendingFeedbackCache get() {
    return new PendingFeedbackCache();
  }
}
