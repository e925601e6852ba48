package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CoverPhotoModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$Builder {
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel photo;
}
