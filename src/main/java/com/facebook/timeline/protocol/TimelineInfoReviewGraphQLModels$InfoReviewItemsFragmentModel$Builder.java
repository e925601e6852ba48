package com.facebook.timeline.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code InfoReviewItemsFragmentModel} constructor. Every field starts at its default.
 */
public final class TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$Builder {
  @Nullable
  public ImmutableList<TimelineInfoReviewGraphQLModels$InfoReviewItemsFragmentModel$EdgesModel> edges;
  @Nullable
  public TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel overflowLink;
}
