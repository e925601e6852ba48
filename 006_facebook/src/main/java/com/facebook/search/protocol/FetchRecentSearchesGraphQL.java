/*
 * Builds a new, unconfigured recent-searches query object on each call; callers set its parameters
 * afterwards.
 */
package com.facebook.search.protocol;

public final class FetchRecentSearchesGraphQL {
    public static final FetchRecentSearchesGraphQL$FBRecentSearchesQueryString createRecentSearchesQuery() {
        return new FetchRecentSearchesGraphQL$FBRecentSearchesQueryString();
    }
}
