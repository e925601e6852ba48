/*
 * Injection provider that builds a new DefaultGraphQLActorCache on every get() call and passes it
 * the LoggedInUserAuthDataStore taken from the injector.
 */
package com.facebook.composer;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.inject.AbstractProvider;

public final class DefaultGraphQLActorCacheAutoProvider extends AbstractProvider<DefaultGraphQLActorCache> {
  @Override
  public DefaultGraphQLActorCache get() {
    return createDefaultGraphQLActorCache();
  }

  public DefaultGraphQLActorCache createDefaultGraphQLActorCache() {
    return new DefaultGraphQLActorCache(getInstance(LoggedInUserAuthDataStore.class));
  }
}
