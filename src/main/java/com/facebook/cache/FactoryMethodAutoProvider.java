package com.facebook.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the {@link TrackedLruCache.Factory} binding of {@link CacheModule}.
 */
public final class FactoryMethodAutoProvider extends AbstractProvider<TrackedLruCache.Factory> {
  /** The injector's factory (one per injector, as bound). */
  public static TrackedLruCache.Factory getInstance(InjectorLike injector) {
    return injector.getInstance(TrackedLruCache.Factory.class);
  }

  @Override
  public TrackedLruCache.Factory get() {
    return new TrackedLruCache.Factory();
  }
}
