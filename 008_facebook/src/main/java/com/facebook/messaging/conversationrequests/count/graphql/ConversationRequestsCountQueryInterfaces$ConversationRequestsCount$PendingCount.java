/*
 * Model for the pending_count alias, with total and unread thread counts; the fetcher reads only
 * the unread one.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ConversationRequestsCountQueryInterfaces$ConversationRequestsCount$PendingCount extends Parcelable, GraphQLVisitableModel {
    int getCount();

    int getUnreadCount();
}
