/*
 * Fetches one group's details over the persisted GraphQL API. The group id becomes the query
 * parameter, GroupDetailsQuery supplies the query text, and the reply is checked and then read
 * into GroupDetailsQueryModel.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FetchGroupDetailsMethod extends AbstractPersistedGraphQlApiMethod<
    Long,
    FetchGroupGraphQLInterfaces$GroupDetailsQuery> {
  @Inject
  public FetchGroupDetailsMethod(
      GraphQLProtocolHelper helper,
      GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(helper, disablePersistedQuery);
  }

  @Override
  public GraphQlQueryParamSet buildQueryParams(@Nullable Long groupId) {
    // String.valueOf on a null Long returns the text "null", so a missing id is sent as that word
    // and does not fail here.
    return new FetchGroupGraphQL$GroupDetailsQueryParams()
        .setGroupId(String.valueOf(groupId));
  }

  @Override
  public GraphQlQueryString getQueryString(Long serviceParams) {
    return FetchGroupGraphQL.groupDetailsQuery();
  }

  @Override
  public int getResultCount(Long groupId, ApiResponse response) {
    // A details fetch always reports one result, whatever the response contains.
    return 1;
  }

  @Override
  public FetchGroupGraphQLInterfaces$GroupDetailsQuery parseResponse(
      Long serviceParams,
      ApiResponse response,
      JsonParser responseParser) throws IOException {
    // Checks the reply before its body is parsed into the model class.
    response.checkResponse();
    return responseParser.readValueAs(FetchGroupGraphQLModels.groupDetailsQueryModelClass());
  }
}
