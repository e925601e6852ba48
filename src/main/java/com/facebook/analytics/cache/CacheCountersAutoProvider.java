/*
 * Supplies the shared cache counts to injection, passing itself as the injector.
 */
package com.facebook.analytics.cache;

import com.facebook.inject.AbstractProvider;

public final class CacheCountersAutoProvider extends AbstractProvider<CacheCounters> {
  @Override
  public CacheCounters get() {
    return CacheCounters.getInstance(this);
  }
}
