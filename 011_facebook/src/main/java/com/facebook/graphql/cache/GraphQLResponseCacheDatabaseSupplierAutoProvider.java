/*
 * Builds a new database supplier on each call. The Context comes from the injector directly, and
 * the thread utility, process registry and schema part come from getInstance.
 */
package com.facebook.graphql.cache;

import android.content.Context;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.inject.AbstractProvider;

public final class GraphQLResponseCacheDatabaseSupplierAutoProvider extends AbstractProvider<GraphQLResponseCacheDatabaseSupplier> {
  @Override
  public GraphQLResponseCacheDatabaseSupplier get() {
    return create();
  }

  public GraphQLResponseCacheDatabaseSupplier create() {
    return new GraphQLResponseCacheDatabaseSupplier(getInjector().getInstance(Context.class), getInstance(AndroidThreadUtil.class), getInstance(DatabaseProcessRegistry.class), getInstance(GraphQLResponseDbSchemaPart.class));
  }
}
