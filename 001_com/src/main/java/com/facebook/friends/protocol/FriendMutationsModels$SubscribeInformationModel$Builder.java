/*
 * Mutable public fields, both starting null, that the model's builder constructor copies once into
 * its final fields.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;

import javax.annotation.Nullable;

public final class FriendMutationsModels$SubscribeInformationModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
}
