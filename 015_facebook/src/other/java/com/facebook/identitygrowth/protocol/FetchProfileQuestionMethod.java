/*
 * Describes the persisted GraphQL call that fetches a profile question. The base class drives the
 * request. This subclass supplies the query text, turns FetchProfileQuestionParams into query
 * parameters, and parses the response into the profile question query interface.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.core.JsonParser;

import javax.inject.Inject;

public class FetchProfileQuestionMethod extends AbstractPersistedGraphQlApiMethod<FetchProfileQuestionParams,
    ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery> {
  @Inject
  public FetchProfileQuestionMethod(
      GraphQLProtocolHelper protocolHelper,
      GraphQlDisablePersistedQuery disablePersistedQueries) {
    super(protocolHelper, disablePersistedQueries);
  }

  @Override
  public GraphQlQueryParamSet createQueryParams(FetchProfileQuestionParams p) {
    // Scale comes from the global GraphQL defaults, not from the caller. A null session is sent as
    // an empty string, while ref and surface pass through unchanged.
    return new ProfileQuestionGraphQL$ProfileQuestionQueryParams()
        .setScale(GraphQlQueryDefaults.getScale())
        .setRef(p.getRef())
        .setSession(p.getSession() == null ? "" : p.getSession())
        .setSurface(p.getSurface());
  }

  @Override
  public GraphQlQueryString getQueryString(FetchProfileQuestionParams params) {
    return ProfileQuestionGraphQL.profileQuestionQueryString();
  }

  @Override
  public int getResultCount(FetchProfileQuestionParams params,
      ApiResponse response) {
    // Every response counts as exactly one result.
    return 1;
  }

  @Override
  public ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery parseResult(FetchProfileQuestionParams p,
      ApiResponse response,
      JsonParser parser) {
    // The parsed object is of the class returned by ProfileQuestionGraphQLModels.queryModelClass()
    // and is cast to the query interface this method declares.
    return (ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery) parser.a(ProfileQuestionGraphQLModels.queryModelClass());
  }
}
