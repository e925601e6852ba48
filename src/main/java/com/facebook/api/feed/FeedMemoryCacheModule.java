package com.facebook.api.feed;

import com.facebook.api.feedcache.memory.DefaultFeedMemoryCacheAutoProvider;
import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.api.feedcache.memory.FeedMemoryCacheCleaner;
import com.facebook.api.feedcache.memory.FeedMemoryCacheCleanerAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.cache.CacheModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.time.TimeModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Singleton;

/**
 * The module that the app's module list names for com.facebook.api.feed: the feed's memory cache,
 * one for the app, emptied when the user's data is cleared.
 */
public class FeedMemoryCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(CacheModule.class);
    installModule(ErrorReportingModule.class);
    installModule(GraphQLQueryExecutorModule.class);
    installModule(TimeModule.class);
    bind(FeedMemoryCache.class).toProvider(new DefaultFeedMemoryCacheAutoProvider()).in(Singleton.class);
    bind(FeedMemoryCacheCleaner.class).toProvider(new FeedMemoryCacheCleanerAutoProvider());
    bindMulti(IHaveUserData.class).add(FeedMemoryCacheCleaner.class);
  }
}
