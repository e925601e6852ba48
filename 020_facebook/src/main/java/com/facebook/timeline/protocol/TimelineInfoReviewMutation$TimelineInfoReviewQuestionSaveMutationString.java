package com.facebook.timeline.protocol;

import com.facebook.graphql.calls.ProfileQuestionSaveInputData;
import com.facebook.graphql.calls.ScaleInputPixelRatio;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString extends TypedGraphQLMutationString<TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSaveMutationModel> {
    public TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString() {
        super(TimelineInfoReviewMutationModels.timelineInfoReviewQuestionSaveMutationModel(), "TimelineInfoReviewQuestionSaveMutation", "Mutation TimelineInfoReviewQuestionSaveMutation : ProfileQuestionSaveResponsePayload {profile_question_save(<input>){viewer{info_review_items.from_session(<session>){@InfoReviewItemsFragment}}}}", "2e38d68e89a2035e975240e62628471f", "10153205306056729", ImmutableSet.of(), new String[]{"session", "scale", "surface", "ref", "input"});
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setInput(ProfileQuestionSaveInputData profileQuestionSaveInputData) {
        this.queryParams.setInput("4", profileQuestionSaveInputData);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setSession(String str) {
        this.queryParams.setString("0", str);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setScale(ScaleInputPixelRatio scaleInputPixelRatio) {
        this.queryParams.setString("1", scaleInputPixelRatio != null ? scaleInputPixelRatio.toString() : null);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setSurface(String str) {
        this.queryParams.setString("2", str);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setRef(String str) {
        this.queryParams.setString("3", str);
        return this;
    }

    protected final GraphQlFragmentString[] getFragmentStrings() {
        return new GraphQlFragmentString[]{CommonGraphQL2.defaultTextWithEntitiesFields(), CommonGraphQL2.defaultIconFields(), ProfileQuestionGraphQL.profileQuestionFragment(), TimelineInfoReviewGraphQL.infoReviewItemFragment(), TimelineInfoReviewGraphQL.infoReviewItemsFragment(), TimelineInfoReviewGraphQL.infoReviewOverflowLinkFragment(), ProfileQuestionGraphQL.profileQuestionOptionFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsWithExplanationFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), ProfileQuestionGraphQL.profileQuestionPrivacyFragment()};
    }
}
