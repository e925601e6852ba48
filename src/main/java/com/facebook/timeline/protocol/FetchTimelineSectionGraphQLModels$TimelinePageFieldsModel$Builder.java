package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePageFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelinePageFieldsModel$Builder {
  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelinePageFirstUnitsConnectionFieldsModel timelineUnits;
  @Nullable
  public String id;
  @Nullable
  public String label;
}
