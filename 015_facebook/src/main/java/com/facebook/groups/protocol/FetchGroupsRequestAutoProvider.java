/*
 * Supplies FetchGroupsRequest to the injector: each provide call builds a new instance wired with
 * a GraphQLQueryExecutor obtained through getInstance.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractProvider;

public final class FetchGroupsRequestAutoProvider extends AbstractProvider<FetchGroupsRequest> {

  @Override
  public Object provide() {
    return createRequest();
  }

  public FetchGroupsRequest createRequest() {
    return new FetchGroupsRequest(getInstance(GraphQLQueryExecutor.class));
  }
}
