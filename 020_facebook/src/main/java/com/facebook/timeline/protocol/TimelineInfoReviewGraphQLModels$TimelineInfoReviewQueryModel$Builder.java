/*
 * Public mutable holder for the items connection; the field starts null until assigned.
 */
package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

public final class TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$Builder {
    @Nullable
    public TimelineInfoReviewGraphQLModels$TimelineInfoReviewQueryModel$InfoReviewItemsModel infoReviewItems;
}
