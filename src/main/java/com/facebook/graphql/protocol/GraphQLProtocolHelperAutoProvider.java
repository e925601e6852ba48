/*
 * Supplies GraphQLProtocolHelper to the injector, building a new helper on every get call.
 */
package com.facebook.graphql.protocol;

import com.facebook.inject.AbstractProvider;

public final class GraphQLProtocolHelperAutoProvider extends AbstractProvider<GraphQLProtocolHelper> {
  @Override
  public GraphQLProtocolHelper get() {
    // The provider itself serves as the injector that getInstance reads ObjectMapper from.
    return GraphQLProtocolHelper.getInstance(this);
  }
}
