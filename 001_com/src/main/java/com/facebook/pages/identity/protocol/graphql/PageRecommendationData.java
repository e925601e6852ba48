/*
 * Static factories for the page recommendation query and its two fragments, each call returning a
 * new object. The recommendations fragment embeds the single-recommendation fragment, and the
 * query embeds the recommendations fragment.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class PageRecommendationData {
    /**
     * Each call returns a new query string object rather than a shared one.
     */
    public static final PageRecommendationData$PageRecommendationQueryString getPageRecommendationQueryString() {
        return new PageRecommendationData$PageRecommendationQueryString();
    }

    public static final GraphQlFragmentString getPageRecommendationFragment() {
        // The creator's profile picture is sized by the <recommender_image_size> variable, and
        // images and feedback are expanded through shared fragments.
        return new GraphQlFragmentString("PageRecommendation", "QueryFragment PageRecommendation : ContactRecommendationField {creation_time,creator{__type__{name},id,profile_picture.size(<recommender_image_size>){@ConvertibleImageFields},name,friendship_status,mutual_friends{count},friends{count}},id,page_rating,photos{id,image{@ConvertibleImageFields}},value{text},feedback{@ConvertibleFeedbackFields},privacy_scope{icon_image{name},privacy_options.is_selected_option(){edges{is_currently_selected,node{@PrivacyOptionFieldsForComposer}}}},story{id}}");
    }

    public static final GraphQlFragmentString getPageRecommendationsFragment() {
        // Both recommendation lists keep only entries that have a rating and match <page_type>,
        // taking the first 20 each; the aliases let friend and non-friend results sit side by side
        // in one node, next to the viewer's own recommendation and the overall star rating
        // histogram.
        return new GraphQlFragmentString("PageRecommendationsData", "QueryFragment PageRecommendationsData : Node {__type__{name},viewer_recommendation{@PageRecommendation},recommendations.has_rating().of_entity_type(<page_type>).created_by_viewer_friend(treat_viewer_as_non_friend).first(20) as friend_recommendations{nodes{@PageRecommendation}},recommendations.has_rating().of_entity_type(<page_type>).created_by_viewer_nonfriend().first(20) as nonfriend_recommendations{nodes{@PageRecommendation}},overall_star_rating{value,scale,histogram{value,count}}}");
    }
}
