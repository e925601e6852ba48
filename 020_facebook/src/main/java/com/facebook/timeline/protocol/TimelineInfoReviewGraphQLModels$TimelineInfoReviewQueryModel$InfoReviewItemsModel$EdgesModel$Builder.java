/*
 * Public mutable holder for one edge's item node, which starts null until assigned.
 */
package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

public final class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel$EdgesModel$Builder {
    @Nullable
    public TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel node;
}
