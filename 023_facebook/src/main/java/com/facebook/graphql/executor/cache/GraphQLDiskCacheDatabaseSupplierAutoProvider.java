/*
 * Injector provider that creates the database supplier from the injected context, process
 * registry, thread checker and schema part.
 */
package com.facebook.graphql.executor.cache;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.threadchecker.AllowAnyThread;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.inject.AbstractProvider;

public final class GraphQLDiskCacheDatabaseSupplierAutoProvider extends AbstractProvider<GraphQLDiskCacheDatabaseSupplier> {
  @Override
  public GraphQLDiskCacheDatabaseSupplier get() {
    return createGraphQLDiskCacheDatabaseSupplier();
  }

  public GraphQLDiskCacheDatabaseSupplier createGraphQLDiskCacheDatabaseSupplier() {
    // The context is fetched through the injector itself rather than the provider's getInstance
    // helper, unlike the other three arguments.
    return new GraphQLDiskCacheDatabaseSupplier(
        getInjector().getInstance(Context.class),
        getInstance(DatabaseProcessRegistry.class),
        getInstanceWithAnnotation(DbThreadChecker.class, AllowAnyThread.class),
        getInstance(GraphQLDBSchemaPart.class));
  }
}
