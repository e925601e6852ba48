/*
 * Describes the GraphQL call that fetches live conversation results in compact form. It supplies
 * the compact story query text, turns FetchLiveConversationsParams into query variables and parses
 * the reply into a GraphQLGraphSearchQuery. getQueryString and getParamSet override the base
 * method class. createRequest packs the same query and variables into a GraphQLRequest with a
 * fixed cache policy. Both routes share createQueryString and buildQueryParams, so a variable
 * added there reaches each one. Unlike FetchLiveConversationsMethod, it never sends a sinceTime
 * variable.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.search.protocol.livefeed.FetchLiveConversationsParams;
import com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQL$FetchLiveConversationCompactStoryGraphQLString;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLGraphSearchQuery;
import com.facebook.graphql.protocol.AbstractPersistedGraphQlApiMethod;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonParser;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

import javax.inject.Inject;

public class FetchLiveConversationsCompactStoryMethod extends AbstractPersistedGraphQlApiMethod<FetchLiveConversationsParams, GraphQLGraphSearchQuery> {
    /**
     * Builds a new object on every call, with nothing cached, from the helper and the
     * persisted-query setting that the injector supplies.
     */
    private static FetchLiveConversationsCompactStoryMethod createFromInjector(InjectorLike injectorLike) {
        return new FetchLiveConversationsCompactStoryMethod(GraphQLProtocolHelper.getInstance(injectorLike), GraphQlDisablePersistedQuery.getInstance(injectorLike));
    }

    public static FetchLiveConversationsCompactStoryMethod getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    public final GraphQLGraphSearchQuery parseResult(FetchLiveConversationsParams serviceParams, ApiResponse response, JsonParser parseState) throws Exception {
        return parseResponse(parseState);
    }

    /**
     * The version is 1 for every params value, null included.
     */
    public final int getVersion(Object params) {
        return 1;
    }

    @Override
    public final GraphQlQueryString getQueryString(FetchLiveConversationsParams params) {
        return createQueryString();
    }

    @Override
    public final GraphQlQueryParamSet getParamSet(FetchLiveConversationsParams params) {
        return buildQueryParams(params);
    }

    @Inject
    public FetchLiveConversationsCompactStoryMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery disablePersistedQueries) {
        super(graphQLProtocolHelper, disablePersistedQueries);
    }

    /**
     * Always sets queryString, order and count. ids and after_cursor are added only when the
     * params return non-null values for them.
     */
    private static GraphQlQueryParamSet buildQueryParams(FetchLiveConversationsParams params) {
        GraphQlQueryParamSet queryParams = new GraphQlQueryParamSet();
        queryParams.set("queryString", params.getQueryString());
        // Reads the order value's toString field, not the result of a toString() call.
        queryParams.set("order", params.getOrder().toString);
        queryParams.set("count", params.getCount());
        if (params.getIds() != null) {
            // The ids are comma-joined, so ["12", "34"] is sent as "12,34".
            queryParams.set("ids", joinIds(params.getIds()));
        }
        if (params.getAfterCursor() != null) {
            // This key is snake case, unlike the camel case keys above, and is sent only when a
            // cursor is present.
            queryParams.set("after_cursor", params.getAfterCursor());
        }
        return queryParams;
    }

    private static String joinIds(ImmutableList<String> ids) {
        return StringUtil.join(",", ids);
    }

    private static TypedGraphQlQueryString<GraphQLGraphSearchQuery> createQueryString() {
        return new FetchLiveConversationCompactStoryGraphQL$FetchLiveConversationCompactStoryGraphQLString();
    }

    private GraphQLGraphSearchQuery parseResponse(JsonParser parseState) throws IOException {
        // protocolHelper is inherited from the base class, and the reply is read under the name
        // "graphQLGraphSearchQuery".
        return protocolHelper.parseModel(parseState, GraphQLGraphSearchQuery.class, "graphQLGraphSearchQuery");
    }

    public final GraphQLRequest<GraphQLGraphSearchQuery> createRequest(FetchLiveConversationsParams params) {
        GraphQLRequest<GraphQLGraphSearchQuery> request = GraphQLRequest.create(createQueryString());
        request.setParams(buildQueryParams(params));
        // The cache policy is NETWORK_ONLY whatever the params hold.
        request.setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
        return request;
    }
}
