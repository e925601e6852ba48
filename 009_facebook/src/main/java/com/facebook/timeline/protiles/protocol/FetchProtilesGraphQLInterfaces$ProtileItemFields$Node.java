/*
 * Describes the object an item points to. Its type name and id are always requested. Friendship
 * status is selected only for User nodes and the focus point only for Photo nodes, so those
 * nullable getters matter for other types.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$ProtileItemFields$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableConsistentModel {
    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileItemFields$Node$Focus getFocus();

    @Nullable
    GraphQLFriendshipStatus getFriendshipStatus();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Nullable
    String getId();
}
