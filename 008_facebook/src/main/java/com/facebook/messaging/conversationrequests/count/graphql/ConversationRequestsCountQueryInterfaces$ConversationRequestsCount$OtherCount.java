/*
 * Model for the other_count alias, exposing only its total thread count.
 */
package com.facebook.messaging.conversationrequests.count.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface ConversationRequestsCountQueryInterfaces$ConversationRequestsCount$OtherCount extends Parcelable, GraphQLVisitableModel {
    int getCount();
}
