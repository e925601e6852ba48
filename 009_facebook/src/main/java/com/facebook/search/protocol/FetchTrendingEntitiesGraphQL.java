/*
 * Factory that returns a new FetchTrendingEntities query string object on each call.
 */
package com.facebook.search.protocol;

public final class FetchTrendingEntitiesGraphQL {
    public static final FetchTrendingEntitiesGraphQL$FetchTrendingEntitiesString newQueryString() {
        return new FetchTrendingEntitiesGraphQL$FetchTrendingEntitiesString();
    }
}
