/*
 * Builds the query that fetches one review node, with its creator, rating, photos, text, creation
 * time, privacy options, feedback and story, typed to the batch review model; the base class takes
 * the query text and its parameter names, and getRequiredFragments supplies the fragment
 * definitions the text refers to.
 */
package com.facebook.composer.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

public class FetchReviewInBatchGraphQL$FetchReviewInBatchString extends TypedGraphQlQueryString<FetchReviewInBatchGraphQLModels$FetchReviewInBatchModel> {
    public FetchReviewInBatchGraphQL$FetchReviewInBatchString() {
        // The <review_id> placeholder in the query text matches the first entry of the
        // parameter-name array; enable_comment_replies is declared there but does not appear in
        // the text.
        super(FetchReviewInBatchGraphQLModels.fetchReviewInBatchModelType(), false, "FetchReviewInBatch", "Query FetchReviewInBatch {node(<review_id>){__type__{name},id,creator{__type__{name},id,can_viewer_message,name,profile_picture{uri}},page_rating,photos{id,image{@DefaultImageFields}},creation_time,value{text},privacy_scope{icon_image{name},privacy_options.is_selected_option(){edges{is_currently_selected,node{@PrivacyOptionFieldsForComposer}}}},feedback{@DefaultFeedbackFields},story{id}}}", "2cdc87186f2f10b1d148139297042592", "10153064601891729", ImmutableSet.of(), new String[]{"review_id", "enable_comment_replies"});
    }

    // Fragments referenced by the query above
    protected GraphQlFragmentString[] getRequiredFragments() {
        // Returns the three fragments named in the query text plus two further privacy option
        // fragments.
        return new GraphQlFragmentString[]{CommonGraphQL.defaultImageFieldsFragment(), CommonGraphQL.defaultFeedbackFieldsFragment(), FetchComposerPrivacyOptions.privacyOptionFieldsForComposerFragment(), FetchComposerPrivacyOptions.privacyOptionDependencyFragment(), FetchComposerPrivacyOptions.privacyOptionNestedFragment()};
    }
}
