/*
 * Hands out the query object the loader fills in. It also hands out the edge fragment text, which
 * asks each node for the common and search entity fragments, its search tokens and its cost.
 */
package com.facebook.search.bootstrap.common.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Makes the bootstrap entities query; each call returns a new query object.
 */
public final class FetchBootstrapEntitiesGraphQL {
  public static FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString createFetchBootstrapEntitiesString() {
    return new FetchBootstrapEntitiesGraphQL$FetchBootstrapEntitiesString();
  }

  public static final GraphQlFragmentString getBootstrapEntitiesEdgeFragmentString() {
    return new GraphQlFragmentString("BootstrapEntitiesEdgeFragment", "QueryFragment BootstrapEntitiesEdgeFragment : BootstrapEntitiesConnection {edges{node{@Common,@SearchEntityFragment,search_tokens,cost_info{cost}}}}");
  }
}
