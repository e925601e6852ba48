package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePivotToastIdsQueryModel} constructor. Every field starts at its default.
 */
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel$Builder {
  @Nullable
  public TimelinePivotToastGraphQLModels$TimelinePivotToastIdsResultsModel results;
}
