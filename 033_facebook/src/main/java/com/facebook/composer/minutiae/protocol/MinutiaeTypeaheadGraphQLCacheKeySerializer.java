package com.facebook.composer.minutiae.protocol;

import com.facebook.graphql.executor.GraphQLCacheKeySerializer;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.cache.KeyFactory;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.GraphQlQueryString;

/**
 * Builds cache keys from the query and params given at construction, not from the request passed
 * in.
 */
public class MinutiaeTypeaheadGraphQLCacheKeySerializer implements GraphQLCacheKeySerializer {
    private final GraphQlQueryString queryString;
    private final GraphQlQueryParamSet paramSet;

    public MinutiaeTypeaheadGraphQLCacheKeySerializer(GraphQlQueryString graphQlQueryString, GraphQlQueryParamSet graphQlQueryParamSet) {
        this.queryString = graphQlQueryString;
        this.paramSet = graphQlQueryParamSet;
    }

    public String getCacheKey(GraphQLRequest graphQLRequest, KeyFactory keyFactory) {
        return buildCacheKey(keyFactory);
    }

    // The typeahead session id and request id are left out of the key and put back afterwards.
    public String buildCacheKey(KeyFactory keyFactory) {
        String createKey;
        // These removals edit the shared param set in place, so identical queries from different
        // sessions or requests share one cache entry.
        Object remove = this.paramSet.getParamsMap().remove("typeahead_session_id");
        Object remove2 = this.paramSet.getParamsMap().remove("request_id");
        createKey = keyFactory.createKey(this.queryString, this.paramSet);
        // Ids are put back only when they were present, so absent ones stay absent.
        if (remove != null) {
            this.paramSet.getParamsMap().put("typeahead_session_id", remove);
        }
        if (remove2 != null) {
            this.paramSet.getParamsMap().put("request_id", remove2);
        }
        return createKey;
    }

    public boolean isCacheable() {
        return true;
    }
}
