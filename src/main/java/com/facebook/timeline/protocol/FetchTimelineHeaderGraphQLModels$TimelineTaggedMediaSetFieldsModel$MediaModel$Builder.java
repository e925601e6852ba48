package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code MediaModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel$MediaModel$Builder {
  public int count;
}
