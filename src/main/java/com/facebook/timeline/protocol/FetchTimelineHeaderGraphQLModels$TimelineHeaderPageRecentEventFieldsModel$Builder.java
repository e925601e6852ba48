package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderPageRecentEventFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$Builder {
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderPageRecentEventFieldsModel$ProfilePictureModel profilePicture;
}
