/*
 * Builds the typed ReviewCardQuery request. The constructor hands the superclass the model class
 * to parse into, the query text with angle-bracket variables, two identifiers, and the ordered
 * list of variable names. Setters store values in queryParams under keys matching each name's
 * position in that list, and return this so calls can chain. getFragments supplies the fragment
 * definitions that the query's @ references rely on.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.facebook.reviews.protocol.graphql.ReviewFragments;
import com.google.common.collect.ImmutableSet;

public class ReviewCardGraphQL$ReviewCardQueryString extends TypedGraphQlQueryString<ReviewCardGraphQLModels$ReviewCardQueryModel> {
    public ReviewCardGraphQL$ReviewCardQueryString() {
        super(ReviewCardGraphQLModels.getReviewCardQueryModelClass(), false, "ReviewCardQuery", "Query ReviewCardQuery {node(<page_id>){overall_star_rating{value,rating_count},viewer_rating,rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}},viewer_recommendation{@ReviewWithFeedback},recommendations.of_entity_type(<entity_type>).exclude_viewer().has_text(any).has_rating().first(<reviews_count>){nodes{@ReviewWithFeedback}}}}", "6890f0103d3a6d6d0a273a7a23319a9d", "10153432190736729", ImmutableSet.of(), new String[]{"page_id", "entity_type", "reviews_count", "enable_comment_replies", "review_profile_pic_size"});
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setPageId(String str) {
        // Key 0 is page_id, the first name in the list passed to super; likewise key 4 is
        // review_profile_pic_size, 1 is entity_type and 2 is reviews_count.
        this.queryParams.set("0", str);
        return this;
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setReviewProfilePicSize(Integer num) {
        this.queryParams.set("4", num);
        return this;
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setEntityType(String str) {
        this.queryParams.set("1", str);
        return this;
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setReviewsCount(Integer num) {
        this.queryParams.set("2", num);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Lists more fragments than the query text names directly; the query itself references
        // only ComposerPrivacyOptionsFields and ReviewWithFeedback.
        return new GraphQlFragmentString[]{FetchComposerPrivacyOptions.composerPrivacyOptionsFieldsFragment(), ConvertibleGraphQL.imageFieldsFragment(), ConvertibleGraphQL.textWithEntitiesFragment(), FetchComposerPrivacyOptions.privacyOptionFieldsFragment(), FetchComposerPrivacyOptions.privacyOptionWithExplanationFragment(), FetchComposerPrivacyOptions.privacyIconFieldsFragment(), FetchComposerPrivacyOptions.privacyAudienceFieldsFragment(), ReviewFragments.reviewWithFeedbackFragment(), ReviewFragments.reviewBasicFieldsFragment(), ReviewFragments.reviewCreatorFieldsFragment(), ReviewFragments.reviewFeedbackFieldsFragment(), ReviewFragments.reviewPrivacyFieldsFragment()};
    }
}
