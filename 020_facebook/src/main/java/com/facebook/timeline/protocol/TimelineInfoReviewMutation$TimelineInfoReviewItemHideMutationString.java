package com.facebook.timeline.protocol;

import com.facebook.graphql.calls.TimelineInfoReviewItemHideInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

public class TimelineInfoReviewMutation$TimelineInfoReviewItemHideMutationString extends TypedGraphQLMutationString<TimelineInfoReviewMutationModels$TimelineInfoReviewItemHideMutationModel> {
    public TimelineInfoReviewMutation$TimelineInfoReviewItemHideMutationString() {
        super(TimelineInfoReviewMutationModels.timelineInfoReviewItemHideMutationModel(), "TimelineInfoReviewItemHideMutation", "Mutation TimelineInfoReviewItemHideMutation : TimelineInfoReviewItemHideResponsePayload {timeline_info_review_item_hide(<input>){hidden_timeline_info_review_item_id}}", "916e1c1d4cdf62766897cb344a8387e0", "10153203313306729", ImmutableSet.of(), null);
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewItemHideMutationString setInput(TimelineInfoReviewItemHideInputData timelineInfoReviewItemHideInputData) {
        this.paramSet.set("input", timelineInfoReviewItemHideInputData);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }
}
