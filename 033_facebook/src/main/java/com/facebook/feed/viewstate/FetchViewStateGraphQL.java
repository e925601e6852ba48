/*
 * Factory that returns a new news feed view-state query object on every call.
 */
package com.facebook.feed.viewstate;

public final class FetchViewStateGraphQL {
    public static final FetchViewStateGraphQL$NewsFeedViewStateString createNewsFeedViewStateQuery() {
        return new FetchViewStateGraphQL$NewsFeedViewStateString();
    }
}
