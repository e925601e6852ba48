/*
 * Holds only public fields with no methods or checks, so each value is whatever the caller last
 * assigned, and the three facepile images can each be left null on their own.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderFeaturedAboutProfileFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  /**
   * This flag is a primitive, so unlike the other fields it can never be null and reads as false
   * when nobody sets it.
   */
  public boolean profilePictureIsSilhouette;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileLarge;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileSmall;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileSingle;
}
