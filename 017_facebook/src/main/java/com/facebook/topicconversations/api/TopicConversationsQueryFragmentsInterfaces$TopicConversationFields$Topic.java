/*
 * Read-only, parcelable view of a topic, with a nullable cover photo, GraphQL object type, id,
 * name and url. Any getter may return null, so callers check each one; getId restates a supertype
 * method and adds @Nullable.
 */
package com.facebook.topicconversations.api;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {

    @Nullable
    TopicConversationsQueryFragmentsInterfaces$TopicConversationFields$Topic$CoverPhoto getCoverPhoto();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Override
    @Nullable
    String getId();

    @Nullable
    String getName();

    @Nullable
    String getUrl();
}
