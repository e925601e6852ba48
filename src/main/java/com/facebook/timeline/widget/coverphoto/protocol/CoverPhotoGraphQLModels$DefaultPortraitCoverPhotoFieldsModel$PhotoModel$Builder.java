package com.facebook.timeline.widget.coverphoto.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhotoModel} constructor. Every field starts at its default.
 */
public final class CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel imagePortrait;
}
