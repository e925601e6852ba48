/*
 * Builds and parses the compact-story request for live conversations from graph search.
 * buildQueryString turns FetchLiveConversationsParams into a typed query from
 * FetchLiveConversationCompactStoryGraphQL. It always sets queryString, order and count, and sets
 * ids and after_cursor only when present. Both getQueryString and newRequest use it, and
 * parseResult reads the response into a GraphQLGraphSearchQuery through the inherited
 * protocolHelper.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLGraphSearchQuery;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

import java.io.IOException;

/**
 * Method for fetching live feed conversation stories from graph search.
 */
public class FetchLiveConversationsCompactStoryMethod extends AbstractPersistedGraphQlApiMethod<FetchLiveConversationsParams, GraphQLGraphSearchQuery> {

  private static FetchLiveConversationsCompactStoryMethod createInstance(InjectorLike injector) {
    return new FetchLiveConversationsCompactStoryMethod(GraphQLProtocolHelper.getInstance(injector),
                                             GraphQlDisablePersistedQuery.getInstance(injector));
  }

  /**
   * Builds a new instance on every call; nothing is cached.
   */
  public static FetchLiveConversationsCompactStoryMethod getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public final GraphQLGraphSearchQuery parseResult(FetchLiveConversationsParams params, ApiResponse response, JsonParser jp) throws Exception {
    return parseSearchQuery(jp);
  }

  @Override
  public final int getResponseFlags(FetchLiveConversationsParams params, ApiResponse response) {
    // Returns 1 for every request and response.
    return 1;
  }

  @Override
  public final GraphQlQueryString getQueryString(FetchLiveConversationsParams params) {
    return buildQueryString(params);
  }

  @Inject
  public FetchLiveConversationsCompactStoryMethod(GraphQLProtocolHelper protocolHelper, GraphQlDisablePersistedQuery disablePersistedQuery) {
    // The base class keeps protocolHelper, which parseSearchQuery uses later.
    super(protocolHelper, disablePersistedQuery);
  }

  /**
   * Comma-joins ids, e.g. a, b and c give "a,b,c".
   */
  private static String joinIds(ImmutableList<String> list) {
    return StringUtil.join(",", list);
  }

  /**
   * Builds the query string for the GraphSearch query.
   */
  private static TypedGraphQlQueryString<GraphQLGraphSearchQuery> buildQueryString(FetchLiveConversationsParams params) {
    // order is sent as the toString field of the order value, and count as a boxed Integer.
    TypedGraphQlQueryString<GraphQLGraphSearchQuery> queryString = FetchLiveConversationCompactStoryGraphQL.create().setParam("queryString", params.getQueryString()).setParam("order", params.getOrder().toString).setParam("count", Integer.valueOf(params.getCount()));
    // A null list leaves ids out of the query.
    if (params.getIds() != null) {
      queryString.setParam("ids", joinIds(params.getIds()));
    }
    String afterCursor = params.getAfterCursor();
    // after_cursor is sent only when the params carry one.
    if (afterCursor != null) {
      queryString.setParam("after_cursor", afterCursor);
    }
    return queryString;
  }

  /**
   * Parse the GraphQL response object for the GraphSearch query.
   */
  private GraphQLGraphSearchQuery parseSearchQuery(JsonParser jp) throws IOException {
    // protocolHelper comes from the base class, set by the constructor.
    return protocolHelper.parseModel(jp, GraphQLGraphSearchQuery.class, "graphQLGraphSearchQuery");
  }

  public final GraphQLRequest<GraphQLGraphSearchQuery> newRequest(FetchLiveConversationsParams params) {
    // Shares buildQueryString with getQueryString, so both send the same parameters.
    GraphQLRequest request = GraphQLRequest.create(buildQueryString(params));
    // NETWORK_ONLY is set on every request made here.
    request.setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
    return request;
  }
}
