/*
 * Defines the GraphQL request that fetches one group's details by its numeric id, and how the
 * reply is parsed. getParamSet fills group_id on a GroupDetailsQueryString, getQueryString
 * supplies the fixed query text, and parseResult checks the response before reading the body into
 * the generated model class and casting it to the query interface. getInstance builds the method
 * from an injector by looking up its two dependencies.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FetchGroupDetailsMethod extends AbstractPersistedGraphQlApiMethod<Long, FetchGroupGraphQLInterfaces$GroupDetailsQuery> {
  public static FetchGroupDetailsMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static FetchGroupDetailsMethod createInstance(InjectorLike injector) {
    return new FetchGroupDetailsMethod(GraphQLProtocolHelper.getInstance(injector), GraphQlDisablePersistedQuery.getInstance(injector));
  }

  @Inject
  public FetchGroupDetailsMethod(GraphQLProtocolHelper helper, GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(helper, disablePersistedQuery);
  }

  @Override
  public GraphQlQueryParamSet getParamSet(@Nullable Long groupId) {
    // String.valueOf on a null Long yields "null", so a null groupId is sent as that text instead
    // of failing at this point.
    return new FetchGroupGraphQL$GroupDetailsQueryString().setParam("group_id", String.valueOf(groupId)).getParamSet();
  }

  @Override
  public GraphQlQueryString getQueryString(Long groupId) {
    // The query text is the same for every groupId; only the parameters change.
    return FetchGroupGraphQL.groupDetailsQuery();
  }

  @Override
  public int getResponseFlags(Long groupId, ApiResponse response) {
    // Returns the same flag value for every group and every response.
    return 1;
  }

  @Override
  public FetchGroupGraphQLInterfaces$GroupDetailsQuery parseResult(Long params, ApiResponse response, JsonParser jp)
      throws IOException {
    // The response is checked before jp is read, so parsing is reached only after checkResponse
    // returns normally.
    response.checkResponse();
    return (FetchGroupGraphQLInterfaces$GroupDetailsQuery) jp.readValueAs(FetchGroupGraphQLModels.groupDetailsQueryModelClass());
  }
}
