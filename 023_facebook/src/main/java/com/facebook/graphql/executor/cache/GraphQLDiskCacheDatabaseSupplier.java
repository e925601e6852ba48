/*
 * Singleton supplier of the database behind the GraphQL disk cache. It is built from one schema
 * part and the database name passed to the base class. The base class reads its size limits
 * through the two overrides below.
 */
package com.facebook.graphql.executor.cache;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.AllowAnyThread;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * GraphQL 磁盘缓存数据库提供程序 数据库名：graphql_cache
 */
@Singleton
public class GraphQLDiskCacheDatabaseSupplier extends AbstractDatabaseSupplier {
  @Inject
  public GraphQLDiskCacheDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry processRegistry,
      @AllowAnyThread DbThreadChecker threadChecker,
      GraphQLDBSchemaPart schemaPart) {
    // The thread checker passed here is the one bound under the allow-any-thread qualifier.
    super(
        context,
        processRegistry,
        threadChecker,
        ImmutableList.of(schemaPart),
        "graphql_cache");
  }

  @Override
  public long getMaxDatabaseSize() {
    return 5242880L; // 5 MB
  }

  @Override
  protected int getSizeLimit() {
    return 25600;
  }
}
