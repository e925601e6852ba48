/*
 * Runs the new-likes GraphQL query for one page and returns the parsed query model unchanged.
 * getQueryString fills the query's two parameters from the bundle: the page id read as a long and
 * the limit read as an int, falling back to DEFAULT_LIMIT. getInstance builds a new method on each
 * call.
 */
package com.facebook.pages.data.protocol.methods;

import android.os.Bundle;

import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.common.protocol.graphql.FetchNewLikesGraphQL;
import com.facebook.pages.common.protocol.graphql.FetchNewLikesGraphQLModels$FetchNewLikesQueryModel;
import com.fasterxml.jackson.core.JsonParser;

import javax.inject.Inject;

/**
 * Fetches the most recent likers of a page the viewer admins, with FetchNewLikesQuery. The bundle
 * holds the page id under {@link #PARAM_PAGE_ID} and, optionally, how many likers to fetch under
 * {@link #PARAM_LIMIT}.
 */
public class FetchPageNewLikesMethod
    extends AbstractPersistedGraphQlApiMethod<Bundle, FetchNewLikesGraphQLModels$FetchNewLikesQueryModel> {
  /**
   * Serves both as the bundle key and as the query parameter's name.
   */
  public static final String PARAM_PAGE_ID = "admined_page_id";
  /**
   * Like PARAM_PAGE_ID, both bundle key and query parameter name.
   */
  public static final String PARAM_LIMIT = "limit";
  /**
   * Limit sent when the bundle holds no int under PARAM_LIMIT: a bundle with 5 sends "5", one
   * without sends "20".
   */
  static final int DEFAULT_LIMIT = 20;

  @Inject
  public FetchPageNewLikesMethod(
      GraphQLProtocolHelper protocolHelper, GraphQlDisablePersistedQuery disablePersistedQuery) {
    super(protocolHelper, disablePersistedQuery);
  }

  public static FetchPageNewLikesMethod getInstance(InjectorLike injector) {
    return new FetchPageNewLikesMethod(
        GraphQLProtocolHelper.getInstance(injector),
        GraphQlDisablePersistedQuery.getInstance(injector));
  }

  @Override
  public GraphQlQueryString getQueryString(Bundle params) {
    // A bundle without a page id reads 0 from getLong, so "0" is sent as the page id.
    return FetchNewLikesGraphQL.createFetchNewLikesQueryString()
        .setParam(PARAM_PAGE_ID, String.valueOf(params.getLong(PARAM_PAGE_ID)))
        .setParam(PARAM_LIMIT, String.valueOf(params.getInt(PARAM_LIMIT, DEFAULT_LIMIT)));
  }

  @Override
  public FetchNewLikesGraphQLModels$FetchNewLikesQueryModel parseResult(
      Bundle params, ApiResponse response, JsonParser jsonParser) throws Exception {
    // No further processing; callers get the model exactly as Jackson read it.
    return jsonParser.readValueAs(FetchNewLikesGraphQLModels$FetchNewLikesQueryModel.class);
  }
}
