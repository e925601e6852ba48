package com.facebook.timeline.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineContextItemsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineContextItemsGraphQLModels$TimelineContextItemsModel$Builder {
  @Nullable
  public ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel> nodes;
}
