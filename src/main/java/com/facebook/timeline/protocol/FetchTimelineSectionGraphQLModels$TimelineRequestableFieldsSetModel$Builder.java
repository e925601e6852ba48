package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineRequestableFieldsSetModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineRequestableFieldsSetModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;
}
