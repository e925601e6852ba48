package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelinePivotToastQueryModel} constructor. Every field starts at its default.
 */
public final class TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel$Builder {
  @Nullable
  public TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel results;
}
