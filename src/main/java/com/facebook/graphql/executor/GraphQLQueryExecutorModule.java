package com.facebook.graphql.executor;

import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the executor that runs GraphQL queries.
 */
public class GraphQLQueryExecutorModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FbHttpModule.class);
    installModule(GraphQLProtocolModule.class);
    bind(GraphQLQueryExecutor.class).toProvider(new GraphQLQueryExecutorAutoProvider()).asSingleton();
  }
}
