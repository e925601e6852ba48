/*
 * Builds the GraphQL request that fetches people-you-may-know. Request params become string query
 * values, the query text comes from FetchPeopleYouMayKnowGraphQL, and the response JSON is bound
 * to FetchPeopleYouMayKnowMethod$Result with Jackson. The untyped getResponseCode and
 * getQueryParams cast their argument and delegate to the typed methods.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryParamSet$Builder;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Method that fetches the list of people that the user may know.
 */
public class FetchPeopleYouMayKnowMethod
    extends AbstractPersistedGraphQlApiMethod<FetchFriendingPossibilitiesParams,
        FetchPeopleYouMayKnowMethod$Result> {

  /**
   * Casts the argument, so anything that is not a FetchFriendingPossibilitiesParams fails with
   * ClassCastException.
   */
  public int getResponseCode(Object o, ApiResponse response) {
    return getResultCode((FetchFriendingPossibilitiesParams) o, response);
  }

  public GraphQlQueryParamSet getQueryParams(Object o) {
    return getParamSet((FetchFriendingPossibilitiesParams) o);
  }

  @Inject
  public FetchPeopleYouMayKnowMethod(
      GraphQLProtocolHelper graphQLProtocolHelper,
      GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
  }

  /**
   * Numbers are sent as decimal strings, so first = 10 becomes "10" and pictureSize = 100 becomes
   * "100".
   */
  @Override
  public GraphQlQueryParamSet getParamSet(@Nullable FetchFriendingPossibilitiesParams params) {
    GraphQlQueryParamSet$Builder builder = new GraphQlQueryParamSet$Builder()
        .putString("location", params.location.value)
        .putString("first_param", String.valueOf(params.first))
        .putString("picture_size", String.valueOf(params.pictureSize));
    // after_param is sent only when a cursor exists, so a request with no cursor carries just the
    // three fixed values.
    if (params.after != null) {
      builder.putString("after_param", params.after);
    }
    return builder.build();
  }

  @Override
  public GraphQlQueryString getQueryString(FetchFriendingPossibilitiesParams params) {
    return FetchPeopleYouMayKnowGraphQL.createQueryString();
  }

  public int getResultCode(FetchFriendingPossibilitiesParams params, ApiResponse response) {
    // Returns the constant 2 whatever the params or response are.
    return 2;
  }

  @Override
  public FetchPeopleYouMayKnowMethod$Result parseResult(
      FetchFriendingPossibilitiesParams params,
      ApiResponse response,
      JsonParser jp) throws Exception {
    // Binds the JSON at the parser's current position directly to the result type.
    return jp.readValueAs(FetchPeopleYouMayKnowMethod$Result.class);
  }
}
