/*
 * Root model of the count query, giving the two aliased selections; either may be null, so callers
 * must check, as the fetcher does for the pending count.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ConversationRequestsCountQueryInterfaces$ConversationRequestsCount extends Parcelable, GraphQLVisitableModel {
    @Nullable
    ConversationRequestsCountQueryInterfaces$ConversationRequestsCount$OtherCount getOtherCount();

    @Nullable
    ConversationRequestsCountQueryInterfaces$ConversationRequestsCount$PendingCount getPendingCount();
}
