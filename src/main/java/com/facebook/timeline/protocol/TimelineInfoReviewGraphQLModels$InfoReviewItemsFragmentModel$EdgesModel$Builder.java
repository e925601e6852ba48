package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel$Builder {
  @Nullable
  public TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel node;
}
