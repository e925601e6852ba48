package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code UserTimelineCoverPhotoQueryFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel$Builder {
  @Nullable
  public FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel coverPhoto;
}
