package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AlbumModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel$AlbumModel$Builder {
  @Nullable
  public String id;
}
