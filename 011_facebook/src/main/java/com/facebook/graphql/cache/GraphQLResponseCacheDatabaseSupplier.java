/*
 * Configures the database supplier for the GraphQL response cache with a single schema part and
 * the database name "graphql_cache". It overrides two limits for the base supplier: a maximum size
 * of 2 * 1024 * 1024 = 2097152 bytes and a row limit of 25600.
 */
package com.facebook.graphql.cache;

import android.content.Context;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.UncheckedAbstractDatabaseSupplier;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLResponseCacheDatabaseSupplier extends UncheckedAbstractDatabaseSupplier {
  @Inject
  public GraphQLResponseCacheDatabaseSupplier(
      Context context,
      AndroidThreadUtil threadUtil,
      DatabaseProcessRegistry processRegistry,
      GraphQLResponseDbSchemaPart schemaPart) {
    super(
        context,
        threadUtil,
        processRegistry,
        ImmutableList.of(schemaPart),
        "graphql_cache");
  }

  @Override
  public long getMaxDatabaseSize() {
    return 2 * 1024 * 1024L;
  }

  @Override
  protected int getRowLimit() {
    return 25600;
  }
}
