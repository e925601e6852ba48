package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code UserTimelineProfilePhotoQueryModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel profilePicture;
}
