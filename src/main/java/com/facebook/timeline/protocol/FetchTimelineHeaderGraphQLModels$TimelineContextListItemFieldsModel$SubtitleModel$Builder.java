package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SubtitleModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$SubtitleModel$Builder {
  @Nullable
  public String text;
}
