package com.facebook.friends.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the SubscribeeModel constructor.
 * Every field starts at its Java default.
 */
public final class FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public String id;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
}
