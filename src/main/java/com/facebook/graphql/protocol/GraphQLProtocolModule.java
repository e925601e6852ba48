package com.facebook.graphql.protocol;

import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the helpers that build GraphQL requests and read their responses.
 */
public class GraphQLProtocolModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FbHttpModule.class);
    bind(GraphQLProtocolHelper.class).toProvider(new GraphQLProtocolHelperAutoProvider());
    bind(GraphQlDisablePersistedQuery.class)
        .toProvider(new GraphQlDisablePersistedQueryAutoProvider())
        .asSingleton();
  }
}
