/*
 * Runs the groups GraphQL query at the default image scale and turns the result into a list of
 * FacebookProfile objects through FetchGroupsRequestProfilesFunction.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import javax.inject.Inject;

public class FetchGroupsRequest {

  private final GraphQLQueryExecutor mGraphQLQueryExecutor;
  
  @Inject
  public FetchGroupsRequest(GraphQLQueryExecutor graphQLQueryExecutor) {
    mGraphQLQueryExecutor = graphQLQueryExecutor;
  }

  public ListenableFuture<List<FacebookProfile>> fetchGroups() {
    
    FetchGroupGraphQL$GroupsQueryParams param = new FetchGroupGraphQL$GroupsQueryParams().setScale(GraphQlQueryDefaults.getDefaultScale());
    // The direct executor runs the conversion on whichever thread completes the query future. If
    // the conversion throws, the returned future fails with that exception.
    return Futures.transform(mGraphQLQueryExecutor.execute(GraphQLRequest.create(FetchGroupGraphQL.groupsQuery()).setParams(param)), new FetchGroupsRequestProfilesFunction(this),
      MoreExecutors.directExecutor());
  }

}
