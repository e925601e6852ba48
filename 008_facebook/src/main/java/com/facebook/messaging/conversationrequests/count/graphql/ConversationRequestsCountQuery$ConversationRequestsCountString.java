/*
 * Holds the GraphQL query text and metadata for the count request, typed to the count model; the
 * query asks the viewer for the total and unread counts of pending threads and the total of other
 * threads, aliased as pending_count and other_count.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class ConversationRequestsCountQuery$ConversationRequestsCountString extends TypedGraphQlQueryString<ConversationRequestsCountQueryModels$ConversationRequestsCountModel> {
    public ConversationRequestsCountQuery$ConversationRequestsCountString() {
        super(ConversationRequestsCountQueryModels.getConversationRequestsCountModelClass(), false, "ConversationRequestsCount", "Query ConversationRequestsCount {viewer(){message_threads.with_tags(PENDING) as pending_count{count,unread_count},message_threads.with_tags(OTHER) as other_count{count}}}", "6f731b1ce1c9210bc4504c80cc2d0490", "viewer", "10153691112021729", ImmutableSet.of(), null);
    }

    /**
     * The query uses no fragments, so null is returned.
     */
    @Override
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }
}
