package com.facebook.api.feedcache.db;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The feed's database cache, whose cleaner clears it with the user's data.
 */
public class FeedDbCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(IHaveUserData.class).add(FeedDbCacheCleaner.class);
  }
}
