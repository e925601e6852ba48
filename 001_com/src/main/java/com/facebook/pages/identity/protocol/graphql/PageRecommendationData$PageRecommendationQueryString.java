/*
 * Defines a typed GraphQL query, named PageRecommendationQuery, that looks up a node by profile_id
 * and expands the PageRecommendationsData fragment, with the result typed as
 * PageRecommendationsDataModel. getFragments supplies the fragment texts that the query and its
 * nested fragments refer to.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class PageRecommendationData$PageRecommendationQueryString extends TypedGraphQlQueryString<PageRecommendationDataModels$PageRecommendationsDataModel> {
    public PageRecommendationData$PageRecommendationQueryString() {
        // The arguments are the model class, a boolean flag, the query name, the query text with
        // its <profile_id> placeholder, two fixed identifier strings, an empty set, and the four
        // variable names this query accepts.
        super(PageRecommendationDataModels.getModelClass(), false, "PageRecommendationQuery", "Query PageRecommendationQuery {node(<profile_id>){__type__{name},@PageRecommendationsData}}", "25f6172a2d4f5d96b4892d8990afb1b1", "10153064601911729", ImmutableSet.of(), new String[]{"profile_id", "enable_comment_replies", "recommender_image_size", "page_type"});
    }

    @Override // com.facebook.graphql.query.TypedGraphQlQueryString
    protected GraphQlFragmentString[] getFragments() {
        // PageRecommendationsData refers to PageRecommendation, which in turn uses
        // ConvertibleImageFields, ConvertibleFeedbackFields and PrivacyOptionFieldsForComposer, so
        // each of these fragments must be supplied here.
        return new GraphQlFragmentString[]{ConvertibleGraphQL.getImageFieldsFragment(), ConvertibleGraphQL.getFeedbackFieldsFragment(), PageRecommendationData.getPageRecommendationFragment(), PageRecommendationData.getPageRecommendationsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsForComposerFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment()};
    }
}
