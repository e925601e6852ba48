/*
 * Builds the typed request for a review card on a page node: overall star rating, the viewer's
 * rating, visits and recommendation, the selected rating privacy option, and a limited list of
 * other reviews. Callers fill the placeholders through chained setters, and getFragments supplies
 * the fragment definitions that the query text depends on.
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
        // The placeholders <page_id>, <entity_type> and <reviews_count> in the query text match
        // the setter keys. The trailing array lists five accepted parameter names, and this class
        // has setters for only three of them.
        super(ReviewCardGraphQLModels.getReviewCardQueryModelType(), false, "ReviewCardQuery", "Query ReviewCardQuery {node(<page_id>){overall_star_rating{value,rating_count},viewer_rating,viewer_visits{count},rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}},viewer_recommendation{@ReviewWithFeedback},recommendations.of_entity_type(<entity_type>).exclude_viewer().has_text(any).has_rating().first(<reviews_count>){nodes{@ReviewWithFeedback}}}}", "df0b942a9eeb7e1fde6a8307c8dcf0be", "10153347572231729", ImmutableSet.of(), new String[]{"page_id", "entity_type", "reviews_count", "enable_comment_replies", "profile_picture_size"});
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setPageId(String str) {
        // Each setter stores its value under the same key as its placeholder and returns this. So
        // new
        // ReviewCardGraphQL$ReviewCardQueryString().setPageId("123").setEntityType("x").setReviewsCount(5)
        // fills all three, and the list of other reviews becomes first(5).
        this.queryParams.set("page_id", str);
        return this;
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setEntityType(String str) {
        this.queryParams.set("entity_type", str);
        return this;
    }

    public final ReviewCardGraphQL$ReviewCardQueryString setReviewsCount(Integer num) {
        this.queryParams.set("reviews_count", num);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The query text names only @ComposerPrivacyOptionsFields and @ReviewWithFeedback
        // directly, while this array carries twelve fragments, including those two.
        return new GraphQlFragmentString[]{FetchComposerPrivacyOptions.composerPrivacyOptionsFieldsFragment(), ConvertibleGraphQL.textWithEntitiesFragment(), ConvertibleGraphQL.imageFragment(), FetchComposerPrivacyOptions.privacyOptionFragment(), FetchComposerPrivacyOptions.privacyIconFragment(), FetchComposerPrivacyOptions.privacyScopeFragment(), FetchComposerPrivacyOptions.privacyAudienceFragment(), ReviewFragments.reviewWithFeedbackFragment(), ReviewFragments.reviewBasicFieldsFragment(), ReviewFragments.reviewCreatorFragment(), ReviewFragments.reviewFeedbackFragment(), ReviewFragments.reviewPrivacyScopeFragment()};
    }
}
