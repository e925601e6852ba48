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
        this.paramSet.set("4", profileQuestionSaveInputData);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setSession(String session) {
        this.paramSet.set("0", session);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setScale(ScaleInputPixelRatio scale) {
        this.paramSet.set("1", scale != null ? scale.toString() : null);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setSurface(String surface) {
        this.paramSet.set("2", surface);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSaveMutationString setRef(String ref) {
        this.paramSet.set("3", ref);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{CommonGraphQL2.defaultTextWithEntitiesFields(), CommonGraphQL2.defaultIconFields(), ProfileQuestionGraphQL.profileQuestionFragment(), TimelineInfoReviewGraphQL.getInfoReviewItemFragment(), TimelineInfoReviewGraphQL.getInfoReviewItemsFragment(), TimelineInfoReviewGraphQL.getInfoReviewOverflowLink(), ProfileQuestionGraphQL.profileQuestionOptionFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsWithExplanationFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), ProfileQuestionGraphQL.profileQuestionPrivacyFragment()};
    }
}
