package com.facebook.groups.feed.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhotoModel} constructor. Every field starts at its default.
 */
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$ImageModel image;
}
