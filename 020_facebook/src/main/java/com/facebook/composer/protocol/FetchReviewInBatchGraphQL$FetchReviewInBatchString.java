/*
 * Builds the GraphQL query that loads one review node chosen by the review_id variable, with its
 * creator, rating, photos, creation time, text, privacy scope, feedback and story, and binds it to
 * the review model type. The constructor hands this text to the typed superclass, and getFragments
 * supplies the definitions for the query's @-prefixed fragment references.
 */
package com.facebook.composer.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class FetchReviewInBatchGraphQL$FetchReviewInBatchString extends TypedGraphQlQueryString<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel> {
    public FetchReviewInBatchGraphQL$FetchReviewInBatchString() {
        // The <review_id> placeholder in the query text matches the first name in the variable
        // array passed last.
        super(FetchReviewInBatchGraphQLModels.fetchReviewInBatchModelType(), false, "FetchReviewInBatch", "Query FetchReviewInBatch {node(<review_id>){__type__{name},id,creator{__type__{name},id,can_viewer_message,name,profile_picture{uri}},page_rating,photos{id,image{@DefaultImageFields}},creation_time,value{text},privacy_scope{icon_image{name},privacy_options.is_selected_option(){edges{is_currently_selected,node{@PrivacyOptionFieldsForComposer}}}},feedback{@DefaultFeedbackFields},story{id}}}", "7f40ae5d8095e61b21a1989637b9bb8a", "10153205305946729", ImmutableSet.of(), new String[]{"review_id", "enable_comment_replies"});
    }

    /**
     * Builds a new array of six fragments on each call, including the three named in the query
     * text.
     */
    protected final GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[]{CommonGraphQL.defaultImageFields(), CommonGraphQL.defaultFeedbackFields(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsForComposerFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionIconFieldsFragment()};
    }
}
