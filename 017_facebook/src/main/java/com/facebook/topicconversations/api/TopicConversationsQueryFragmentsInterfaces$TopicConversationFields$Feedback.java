/*
 * Read-only, parcelable view of a conversation's feedback node, with a nullable id that restates a
 * supertype method and a nullable legacy API post id.
 */
package com.facebook.topicconversations.api;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Feedback extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {

    @Override
    @Nullable
    String getId();

    @Nullable
    String getLegacyApiPostId();
}
