package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineFirstUnitsPageFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel$Builder {
  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelinePageFirstSectionsConnectionFieldsModel firstSection;
  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;
}
