package com.facebook.timeline.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhotoModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowres;
}
