/*
 * Describes the persisted GraphQL call that fetches profile questions: which query to send, how
 * its parameters are filled, and how the JSON reply becomes a ProfileQuestionQuery model. The base
 * class drives the request and calls these hooks.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;

import javax.inject.Inject;

public class FetchProfileQuestionMethod extends AbstractPersistedGraphQlApiMethod<FetchProfileQuestionParams, ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery> {
  /**
   * Each getInstance call builds a new method object from the injected protocol helper and
   * persisted-query switch.
   */
  private static FetchProfileQuestionMethod createInstance(InjectorLike injector) {
    return new FetchProfileQuestionMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector)
    );
  }

  public static FetchProfileQuestionMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchProfileQuestionMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery graphQlDisablePersistedQuery) {
    super(graphQLProtocolHelper, graphQlDisablePersistedQuery);
  }

  /**
   * Scale comes from the query defaults; ref and surface are passed as given, and a null session
   * is sent as an empty string.
   */
  public GraphQlQueryParamSet getParamSet(FetchProfileQuestionParams params) {
    ProfileQuestionGraphQL$ProfileQuestionQueryString queryString = new ProfileQuestionGraphQL$ProfileQuestionQueryString().setScale(GraphQlQueryDefaults.getDefaultScale());
    queryString.setRef(params.getRef());
    queryString.setSession(params.getSession() == null ? "" : params.getSession());
    queryString.setSurface(params.getSurface());
    return queryString.getParamSet();
  }

  @Override
  public GraphQlQueryString getQueryString(FetchProfileQuestionParams params) {
    // Same query string for every params value; only getParamSet varies by request.
    return ProfileQuestionGraphQL.profileQuestionQueryString();
  }

  /**
   * Returns the same flag value for every request and response.
   */
  public int getResponseFlags(FetchProfileQuestionParams params, ApiResponse response) {
    return 1;
  }

  @Override
  public ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery parseResult(FetchProfileQuestionParams params, ApiResponse response, JsonParser jp) throws Exception {
    // Reads the whole reply with Jackson into the generated query model type and casts it to the
    // interface callers expect.
    return (ProfileQuestionGraphQLInterfaces$ProfileQuestionQuery) jp.readValueAs(ProfileQuestionGraphQLModels.getQueryModelType());
  }
}
