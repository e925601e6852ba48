package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ConvertibleCoverPhotoResolutionsModel} constructor. Every field starts at its default.
 */
public final class CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel$Builder {
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowres;
  @Nullable
  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighRes;
}
