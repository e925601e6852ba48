package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHighQualityContextUserFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHighQualityContextUserFieldsModel$Builder {
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel timelineContextItems;
}
