/*
 * Builds GraphQL cache keys from a query and its param set while leaving out the typeahead session
 * id and request id, so requests that differ only in those ids share one cache entry. Every
 * request is reported as cacheable.
 */
package com.facebook.composer.minutiae.protocol;

import com.facebook.graphql.executor.GraphQLCacheKeySerializer;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.cache.KeyFactory;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;

public class MinutiaeTypeaheadGraphQLCacheKeySerializer implements GraphQLCacheKeySerializer {
    private final GraphQlQueryString queryString;
    private final GraphQlQueryParamSet paramSet;

    public MinutiaeTypeaheadGraphQLCacheKeySerializer(GraphQlQueryString graphQlQueryString, GraphQlQueryParamSet graphQlQueryParamSet) {
        this.queryString = graphQlQueryString;
        this.paramSet = graphQlQueryParamSet;
    }

    public String serialize(GraphQLRequest graphQLRequest, KeyFactory keyFactory) {
        return buildCacheKey(keyFactory);
    }

    // The typeahead session id and request id are left out of the key and put back afterwards.
    public String buildCacheKey(KeyFactory keyFactory) {
        String createKey;
        // Removing changes the param map in place, and the fetcher passes this same param set to
        // the request, so both ids are put back right after the key is made.
        Object sessionId = this.paramSet.getParams().remove("typeahead_session_id");
        Object requestId = this.paramSet.getParams().remove("request_id");
        createKey = keyFactory.createKey(this.queryString, this.paramSet);
        // Only ids that were present are put back, so an absent id is not added as a null entry.
        if (sessionId != null) {
            this.paramSet.getParams().put("typeahead_session_id", sessionId);
        }
        if (requestId != null) {
            this.paramSet.getParams().put("request_id", requestId);
        }
        return createKey;
    }

    public boolean isCacheable() {
        return true;
    }
}
