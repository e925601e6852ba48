package com.facebook.events.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

/**
 * Values for a new UserInEventFragmentModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$UserInEventFragmentModel$Builder {
  GraphQLObjectType graphqlObjectType;
  String id;
  String name;
  GraphQLFriendshipStatus friendshipStatus;
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
}
