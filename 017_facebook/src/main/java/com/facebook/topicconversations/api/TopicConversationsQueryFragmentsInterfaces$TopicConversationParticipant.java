/*
 * Read-only, parcelable view of one conversation participant, with a nullable object type, id,
 * name and profile picture, the last typed by DefaultImageFields. Like Feedback it extends
 * GraphQLVisitableConsistentModel, where Topic extends GraphQLVisitableModel.
 */
package com.facebook.topicconversations.api;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface TopicConversationsQueryFragmentsInterfaces$TopicConversationParticipant extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {

    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Override
    @Nullable
    String getId();

    @Nullable
    String getName();

    @Nullable
    CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();
}
