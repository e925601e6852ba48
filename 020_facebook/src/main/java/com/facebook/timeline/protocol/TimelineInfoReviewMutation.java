package com.facebook.timeline.protocol;

public final class TimelineInfoReviewMutation {
    public static final TimelineInfoReviewMutation$TimelineInfoReviewItemHideMutationString timelineInfoReviewItemHideMutation() {
        return new TimelineInfoReviewMutation$TimelineInfoReviewItemHideMutationString();
    }

    public static final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString timelineInfoReviewQuestionSaveMutation() {
        return new TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString();
    }

    public static final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString timelineInfoReviewQuestionSkipMutation() {
        return new TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString();
    }
}
