/*
 * Describes the ReviewCardQuery GraphQL request: a node lookup by page_id returning the overall
 * star rating, the viewer's rating, the first selected rating privacy option, the viewer's
 * recommendation, and up to reviews_count recommendations of entity_type that exclude the viewer
 * and have both text and a rating. The constructor hands the query text, parameter names and
 * identifiers to TypedGraphQlQueryString. The two overrides supply the short variable keys and the
 * fragment strings that the @ references in the text rely on.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.facebook.reviews.protocol.graphql.ReviewFragments;
import com.google.common.collect.ImmutableSet;

public class ReviewCardGraphQL$ReviewCardQueryString extends TypedGraphQlQueryString<ReviewCardGraphQLModels$ReviewCardQueryModel> {
  public ReviewCardGraphQL$ReviewCardQueryString()
  {
    // The parameter names are listed in positional order. normalizeVariableName maps each of them to a
    // short key from "0" to "4".
    super(ReviewCardGraphQLModels.getReviewCardQueryType(), false, "ReviewCardQuery", "Query ReviewCardQuery {node(<page_id>){overall_star_rating{value,rating_count},viewer_rating,rating_privacy_options.is_selected_option().first(1){edges{@ComposerPrivacyOptionsFields}},viewer_recommendation{@ReviewWithFeedback},recommendations.of_entity_type(<entity_type>).exclude_viewer().has_text(any).has_rating().first(<reviews_count>){nodes{@ReviewWithFeedback}}}}", "1cba513f56945e631beca87e667b95df", "node", "10153449146066729", ImmutableSet.of(), new String[] { "page_id", "entity_type", "reviews_count", "enable_comment_replies", "review_profile_pic_size" });
  }

  protected final String normalizeVariableName(String paramName)
  {
    // Matching is by hash code alone, and a name whose hash is not listed is returned unchanged.
    switch (paramName.hashCode())
    {
    case 1281710614:
    	paramName = "1";
    	break;
    case 1188358123:
    	paramName = "2";
    	break;
    case -803548981:
    	paramName = "0";
    	break;
    case -1480414100:
    	paramName = "3";
    	break;
    case 1018939763:
    	paramName = "4";
    }
    return paramName;
  }

  protected final GraphQlFragmentString[] getFragments()
  {
    // A new array of twelve fragments is built on each call; the query text names only
    // @ComposerPrivacyOptionsFields and @ReviewWithFeedback directly.
    return new GraphQlFragmentString[] { FetchComposerPrivacyOptions.getComposerPrivacyOptionsFieldsFragment(), ConvertibleGraphQL.getTextWithEntitiesFragment(), ConvertibleGraphQL.getEntityFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyAudienceFieldsFragment(), ReviewFragments.getReviewWithFeedbackString(), ReviewFragments.getReviewBasicFieldsString(), ReviewFragments.getReviewCreatorString(), ReviewFragments.getReviewFeedbackString(), ReviewFragments.getReviewStoryString() };
  }
}
