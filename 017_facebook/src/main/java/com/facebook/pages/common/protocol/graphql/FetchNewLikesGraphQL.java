/*
 * Static factory that returns a new FetchNewLikes query-string object on each call.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchNewLikesGraphQL {
    public static final FetchNewLikesGraphQL$FetchNewLikesQueryString createFetchNewLikesQueryString() {
        return new FetchNewLikesGraphQL$FetchNewLikesQueryString();
    }
}
