package com.facebook.timeline.protocol;

import com.facebook.graphql.calls.ProfileQuestionSkipInputData;
import com.facebook.graphql.calls.ScaleInputPixelRatio;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString extends TypedGraphQLMutationString<TimelineInfoReviewMutationModels$TimelineInfoReviewQuestionSkipMutationModel> {
    public TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString() {
        super(TimelineInfoReviewMutationModels.timelineInfoReviewQuestionSkipMutationModel(), "TimelineInfoReviewQuestionSkipMutation", "Mutation TimelineInfoReviewQuestionSkipMutation : ProfileQuestionSkipResponsePayload {profile_question_skip(<input>){viewer{info_review_items.from_session(<session>){@InfoReviewItemsFragment}}}}", "9cf5de2167b05222a3625e3ff5690879", "10153205306051729", ImmutableSet.of(), new String[]{"session", "scale", "surface", "ref", "input"});
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString setInput(ProfileQuestionSkipInputData profileQuestionSkipInputData) {
        this.paramSet.set("4", profileQuestionSkipInputData);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString setSession(String session) {
        this.paramSet.set("0", session);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString setScale(ScaleInputPixelRatio scale) {
        this.paramSet.set("1", scale != null ? scale.toString() : null);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString setSurface(String surface) {
        this.paramSet.set("2", surface);
        return this;
    }

    public final TimelineInfoReviewMutation$TimelineInfoReviewQuestionSkipMutationString setRef(String ref) {
        this.paramSet.set("3", ref);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{CommonGraphQL2.defaultTextWithEntitiesFields(), CommonGraphQL2.defaultIconFields(), ProfileQuestionGraphQL.profileQuestionFragment(), TimelineInfoReviewGraphQL.getInfoReviewItemFragment(), TimelineInfoReviewGraphQL.getInfoReviewItemsFragment(), TimelineInfoReviewGraphQL.getInfoReviewOverflowLink(), ProfileQuestionGraphQL.profileQuestionOptionFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsWithExplanationFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), ProfileQuestionGraphQL.profileQuestionPrivacyFragment()};
    }
}
