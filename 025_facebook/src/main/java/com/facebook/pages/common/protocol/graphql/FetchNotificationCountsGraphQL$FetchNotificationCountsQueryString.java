/*
 * Query for the viewer's admined pages, most recently used first and at most 50 of them, fetching
 * for each page its new liker count and its unseen message and notification counts. It takes no
 * parameters, so the names array is null.
 */
package com.facebook.pages.common.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchNotificationCountsGraphQL$FetchNotificationCountsQueryString extends TypedGraphQlQueryString<FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel> {
    public FetchNotificationCountsGraphQL$FetchNotificationCountsQueryString() {
        super(FetchNotificationCountsGraphQLModels.getQueryModelClass(), false, "FetchNotificationCountsQuery", "Query FetchNotificationCountsQuery {viewer(){admined_pages.orderby(recently_used).first(50){nodes{id,page_likers{new_likers_count},admin_info{viewer{message_threads{unseen_count},notification_stories{unseen_count}}}}}}}", "c6d75d698abe31a3b6bc275efbd5320c", "10153415621506729", ImmutableSet.of(), null);
    }

    /**
     * The query text uses no fragments, so there are none to supply.
     */
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }
}
