/*
 * Root view of a topic conversation that links the other views: getFeedback yields the Feedback
 * view, getTopic the Topic view and getTopicConversationParticipants the participants view. Each
 * link and the id may be null, so callers check before descending.
 */
package com.facebook.topicconversations.api;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface TopicConversationsQueryFragmentsInterfaces$TopicConversationFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Feedback getFeedback();

    @Override
    @Nullable
    String getId();

    @Nullable
    TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic getTopic();

    @Nullable
    TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$TopicConversationParticipants getTopicConversationParticipants();
}
