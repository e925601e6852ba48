/*
 * Factory that builds a new notification counts query object on each call.
 */
package com.facebook.pages.common.protocol.graphql;

public final class FetchNotificationCountsGraphQL {
    public static final FetchNotificationCountsGraphQL$FetchNotificationCountsQueryString createFetchNotificationCountsQueryString() {
        return new FetchNotificationCountsGraphQL$FetchNotificationCountsQueryString();
    }
}
