package com.facebook.timeline.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code InfoReviewItemsModel} constructor. Every field starts at its default.
 */
public final class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$Builder {
  @Nullable
  public ImmutableList<TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel> edges;
  @Nullable
  public TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel overflowLink;
}
