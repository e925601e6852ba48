/*
 * Supplies the set of memory caches bound as ConsistentMemoryCache, which holds one entry: the
 * FeedMemoryCache instance from the injector. get and the instance getCaches both delegate to the
 * static getCaches, which builds a new set and queries the injector on every call.
 */
package com.facebook.graphql.executor.iface;

import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ConsistentMemoryCache implements Provider {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$ConsistentMemoryCache(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    return this.getCaches();
  }

  public Set<ConsistentMemoryCache> getCaches() { return getCaches(injector); }
  public static Set<ConsistentMemoryCache> getCaches(InjectorLike injector) {

    MultiBinderSet<ConsistentMemoryCache> contributions =
        new MultiBinderSet<ConsistentMemoryCache>(1);
    contributions.add(injector.getInstance(FeedMemoryCache.class));
    return contributions;
  }
}
