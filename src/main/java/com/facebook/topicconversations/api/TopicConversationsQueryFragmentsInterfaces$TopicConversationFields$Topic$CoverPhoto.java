/*
 * Marker for a topic's cover photo model: it is parcelable and visitable and has no methods.
 */
package com.facebook.topicconversations.api;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic$CoverPhoto extends Parcelable, GraphQLVisitableModel {
}
