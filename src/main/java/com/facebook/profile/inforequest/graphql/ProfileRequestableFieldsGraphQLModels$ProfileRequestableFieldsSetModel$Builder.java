package com.facebook.profile.inforequest.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileRequestableFieldsSetModel} constructor. Every field starts at its default.
 */
public final class ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsSetModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;
}
