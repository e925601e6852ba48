/*
 * Installs the HTTP and GraphQL protocol modules and binds the query executor, disk cache and
 * cache manager as singletons. It also binds a Boolean annotated with
 * IsConsistencyVisitorUpdateEnabled, which its own provider supplies.
 */
package com.facebook.graphql.executor;

import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.graphql.executor.cache.GraphQLCacheManagerAutoProvider;
import com.facebook.graphql.executor.cache.GraphQLDiskCache;
import com.facebook.graphql.executor.cache.GraphQLDiskCacheAutoProvider;
import com.facebook.graphql.executor.cache.IsConsistencyVisitorUpdateEnabled;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the executor that runs GraphQL queries.
 */
public class GraphQLQueryExecutorModule extends AbstractLibraryModule {
  static final String CONSISTENCY_VISITOR_UPDATE_GATEKEEPER =
      "android_graphql_consistency_visitor_update";

  @Override
  protected void configure() {
    installModule(FbHttpModule.class);
    installModule(GraphQLProtocolModule.class);
    bind(Boolean.class).annotatedWith(IsConsistencyVisitorUpdateEnabled.class)
        .toProvider(new Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider());
    // As a singleton, one executor serves every injected user, such as the subscriber and the
    // subscription holder. They all share one in-memory cache and one list of update
    // subscriptions, so a write applied through one is seen by the others.
    bind(GraphQLQueryExecutor.class).toProvider(new GraphQLQueryExecutorAutoProvider()).asSingleton();
    bind(GraphQLDiskCache.class).toProvider(new GraphQLDiskCacheAutoProvider()).asSingleton();
    bind(GraphQLCacheManager.class).toProvider(new GraphQLCacheManagerAutoProvider()).asSingleton();
  }
}
