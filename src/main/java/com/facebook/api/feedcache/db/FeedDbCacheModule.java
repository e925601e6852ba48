package com.facebook.api.feedcache.db;

import com.facebook.api.feed.annotation.FeedDatabaseName;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.database.process.DatabaseProcessModule;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Singleton;

/**
 * The feed's database cache, whose cleaner clears it with the user's data, and the link of the
 * news feed's handler chain that reads and writes it.
 */
public class FeedDbCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(DatabaseProcessModule.class);
    installModule(DbThreadCheckerModule.class);
    bind(String.class).annotatedWith(FeedDatabaseName.class).toInstance("feed_db");
    bind(FeedDbSchemaPart.class).toProvider(new FeedDbSchemaPartAutoProvider()).in(Singleton.class);
    bind(FeedDatabaseSupplier.class)
        .toProvider(new FeedDatabaseSupplierAutoProvider()).in(Singleton.class);
    bind(FeedDbCacheCleaner.class).toProvider(new FeedDbCacheCleanerAutoProvider());
    bindMulti(IHaveUserData.class).add(FeedDbCacheCleaner.class);
    bind(FeedDbCacheServiceHandler.class).toProvider(new FeedDbCacheServiceHandlerAutoProvider());
  }
}
