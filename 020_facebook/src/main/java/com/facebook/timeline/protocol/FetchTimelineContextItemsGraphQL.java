/*
 * Static factories for the timeline context items query and for the TimelineContextItems fragment
 * that the query expands.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchTimelineContextItemsGraphQL {
    public static final FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString createTimelineContextItemsQuery() {
        return new FetchTimelineContextItemsGraphQL$TimelineContextItemsQueryString();
    }

    /**
     * The fragment applies to TimelineContextListItemsConnection and selects each node's
     * TimelineContextListItemFields.
     */
    public static final GraphQlFragmentString timelineContextItemsFragment() {
        return new GraphQlFragmentString("TimelineContextItems", "QueryFragment TimelineContextItems : TimelineContextListItemsConnection {nodes{@TimelineContextListItemFields}}");
    }
}
