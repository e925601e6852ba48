/*
 * Supplies UFIGraphQLActorCache built on the injector's logged-in user store, which the cache
 * reads to make the current actor.
 */
package com.facebook.ufiservices.cache;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.inject.AbstractProvider;

public final class UFIGraphQLActorCacheAutoProvider extends AbstractProvider<UFIGraphQLActorCache> {
  @Override
  public UFIGraphQLActorCache get() {
    return new UFIGraphQLActorCache(
        getInstance(LoggedInUserAuthDataStore.class));
  }
}
