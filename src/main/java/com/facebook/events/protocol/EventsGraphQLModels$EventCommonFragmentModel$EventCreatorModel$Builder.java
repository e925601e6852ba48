package com.facebook.events.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

/**
 * Values for a new EventCreatorModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel$Builder {
  GraphQLObjectType graphqlObjectType;
  String id;
  String name;
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
}
