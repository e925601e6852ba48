package com.facebook.pages.app;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.composer.DefaultGraphQLActorCache;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The actor that feed likes, comments and stickers are posted as. Only the pages manager app
 * acts as a page; in this app it is always the logged-in user.
 */
@Singleton
public class PagesManagerGraphQLActorCache extends DefaultGraphQLActorCache {
  private static PagesManagerGraphQLActorCache sInstance;

  @Inject
  public PagesManagerGraphQLActorCache(LoggedInUserAuthDataStore authDataStore) {
    super(authDataStore);
  }

  public static synchronized PagesManagerGraphQLActorCache getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new PagesManagerGraphQLActorCache(
          injector.getApplicationInjector().getInstance(LoggedInUserAuthDataStore.class));
    }
    return sInstance;
  }

  public static Provider<PagesManagerGraphQLActorCache> getProvider(final InjectorLike injector) {
    return new Provider<PagesManagerGraphQLActorCache>() {
      @Override
      public PagesManagerGraphQLActorCache get() {
        return getInstance(injector);
      }
    };
  }
}
