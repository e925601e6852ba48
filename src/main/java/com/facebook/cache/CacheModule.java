package com.facebook.cache;

import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Singleton;

/**
 * Binds the factory of the app's tracked LRU caches.
 */
public class CacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(TrackedLruCache.Factory.class).toProvider(new FactoryMethodAutoProvider()).in(Singleton.class);
  }
}
