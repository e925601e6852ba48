/*
 * Builds a new FeedDatabaseSupplier on each get call, resolving its context, process registry,
 * thread checker and schema part through getInstance.
 */
package com.facebook.api.feedcache.db;

import android.content.Context;

import com.facebook.api.feed.annotation.FeedDatabaseName;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.inject.AbstractProvider;

public final class FeedDatabaseSupplierAutoProvider extends AbstractProvider<FeedDatabaseSupplier> {
  @Override
  public FeedDatabaseSupplier get() {
    return create();
  }

  public FeedDatabaseSupplier create() {
    // The database name comes from the String bound with the FeedDatabaseName annotation rather
    // than from a plain String binding.
    return new FeedDatabaseSupplier(getInstance(Context.class),
        getInstance(DatabaseProcessRegistry.class),
        getInstance(DbThreadChecker.class),
        getInstance(FeedDbSchemaPart.class),
        getInstanceWithAnnotation(String.class, FeedDatabaseName.class));
  }
}
