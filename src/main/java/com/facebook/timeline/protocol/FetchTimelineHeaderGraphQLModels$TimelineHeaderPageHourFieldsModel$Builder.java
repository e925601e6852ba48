package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineHeaderPageHourFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderPageHourFieldsModel$Builder {
  public long start;
  public long end;
}
