/*
 * Hands the base supplier the context, process registry, thread checker, a one-element list
 * holding the feed schema part, and the injected database name; the class adds no members, so all
 * its behaviour comes from AbstractDatabaseSupplier.
 */
package com.facebook.api.feedcache.db;

import android.content.Context;

import com.facebook.api.feed.annotation.FeedDatabaseName;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Supplies the feed's cache database, made of the one {@link FeedDbSchemaPart} and named by the
 * String bound under {@link FeedDatabaseName}.
 */
@Singleton
@ThreadSafe
public class FeedDatabaseSupplier extends AbstractDatabaseSupplier {
  /**
   * FeedDbCacheModule binds the name to "feed_db" and binds this class as a singleton, so the
   * feed's database has one supplier.
   */
  @Inject
  public FeedDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry databaseProcessRegistry,
      DbThreadChecker dbThreadChecker,
      FeedDbSchemaPart feedDbSchemaPart,
      @FeedDatabaseName String databaseName) {
    super(
        context,
        databaseProcessRegistry,
        dbThreadChecker,
        ImmutableList.of(feedDbSchemaPart),
        databaseName);
  }
}
