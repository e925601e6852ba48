/*
 * Describes the GraphQL call that fetches live conversation stories. It supplies the story query
 * text, maps FetchLiveConversationsParams onto query variables and parses the reply into a
 * GraphQLGraphSearchQuery. getQueryString and getParamSet override the base method class.
 * createRequest reuses createQueryString and buildQueryParams to build a GraphQLRequest with a
 * fixed NETWORK_ONLY cache policy, so both routes send the same variables. It mirrors
 * FetchLiveConversationsCompactStoryMethod except for the query text and the optional sinceTime
 * variable.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.search.protocol.livefeed.FetchLiveConversationsParams;
import com.facebook.search.protocol.livefeed.FetchLiveConversationStoryGraphQL$FetchLiveConversationStoryGraphQLString;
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

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FetchLiveConversationsMethod extends AbstractPersistedGraphQlApiMethod<FetchLiveConversationsParams, GraphQLGraphSearchQuery> {
    /**
     * Returns a new instance on each call. The injector only supplies the helper and the
     * persisted-query setting.
     */
    private static FetchLiveConversationsMethod createFromInjector(InjectorLike injectorLike) {
        return new FetchLiveConversationsMethod(GraphQLProtocolHelper.getInstance(injectorLike), GraphQlDisablePersistedQuery.getInstance(injectorLike));
    }

    public static FetchLiveConversationsMethod getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    public final GraphQLGraphSearchQuery parseResult(FetchLiveConversationsParams serviceParams, ApiResponse response, JsonParser parseState) throws Exception {
        return parseResponse(parseState);
    }

    /**
     * Returns 1 whatever params is passed.
     */
    public final int getVersion(Object params) {
        return 1;
    }

    @Override
    public final GraphQlQueryString getQueryString(FetchLiveConversationsParams params) {
        return createQueryString();
    }

    @Override
    public final GraphQlQueryParamSet getParamSet(@Nullable FetchLiveConversationsParams params) {
        return buildQueryParams(params);
    }

    @Inject
    public FetchLiveConversationsMethod(GraphQLProtocolHelper graphQLProtocolHelper, GraphQlDisablePersistedQuery disablePersistedQueries) {
        super(graphQLProtocolHelper, disablePersistedQueries);
    }

    private static GraphQlQueryParamSet buildQueryParams(@Nullable FetchLiveConversationsParams params) {
        // Variables are set in this order: queryString, order and count always, then ids,
        // sinceTime and after_cursor when present.
        GraphQlQueryParamSet queryParams = new GraphQlQueryParamSet();
        queryParams.set("queryString", params.getQueryString());
        // The order is taken from the order value's toString field, not from a toString() call.
        queryParams.set("order", params.getOrder().toString);
        queryParams.set("count", params.getCount());
        if (params.getIds() != null) {
            // The ids are comma-joined, so ["12", "34"] becomes "12,34".
            queryParams.set("ids", joinIds(params.getIds()));
        }
        // A since time of 0 means no lower bound is sent
        if (params.getSinceTime() != 0) {
            // The value is boxed to an Integer. For example, a since time of 1500 sends
            // sinceTime=1500, while 0 skips this line.
            queryParams.set("sinceTime", Integer.valueOf(params.getSinceTime()));
        }
        if (params.getAfterCursor() != null) {
            // This key is snake case, unlike the camel case keys above, and is sent only when a
            // cursor exists.
            queryParams.set("after_cursor", params.getAfterCursor());
        }
        return queryParams;
    }

    private static String joinIds(ImmutableList<String> ids) {
        return StringUtil.join(",", ids);
    }

    private static TypedGraphQlQueryString<GraphQLGraphSearchQuery> createQueryString() {
        return new FetchLiveConversationStoryGraphQL$FetchLiveConversationStoryGraphQLString();
    }

    private GraphQLGraphSearchQuery parseResponse(JsonParser parseState) throws IOException {
        // Reads the reply as a GraphQLGraphSearchQuery named "graphQLGraphSearchQuery", through
        // the protocolHelper inherited from the base class.
        return protocolHelper.parseModel(parseState, GraphQLGraphSearchQuery.class, "graphQLGraphSearchQuery");
    }

    public final GraphQLRequest<GraphQLGraphSearchQuery> createRequest(FetchLiveConversationsParams params) {
        GraphQLRequest<GraphQLGraphSearchQuery> request = GraphQLRequest.create(createQueryString());
        request.setParams(buildQueryParams(params));
        // The cache policy is always NETWORK_ONLY, whatever the params hold.
        request.setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
        return request;
    }
}
