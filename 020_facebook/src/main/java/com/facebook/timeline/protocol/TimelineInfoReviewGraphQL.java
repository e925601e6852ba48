/*
 * Provides factories for the info review query and its GraphQL fragments. The query string object
 * uses the item and overflow fragments through getFragments, and the items fragment repeats the
 * query's selection on the items connection.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Returns a new query object on each call, so parameters set on one query never carry over to
 * another.
 */
public final class TimelineInfoReviewGraphQL { public static final TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString getInfoReviewQuery() {
        return new TimelineInfoReviewGraphQL$TimelineInfoReviewQueryString();
    }


    public static final GraphQlFragmentString getInfoReviewItemFragment() {
        // The fields prefixed with ProfileQuestionTimelineReviewItem? are tied to that item type.
        // icon_image takes the <scale> parameter from the enclosing query.
        return new GraphQlFragmentString("InfoReviewItemFragment", "QueryFragment InfoReviewItemFragment : TimelineInfoReviewItem {__type__{name},id,title{@DefaultTextWithEntitiesFields},subtitle{@DefaultTextWithEntitiesFields},redirect_url,item_token,timeline_review_item_type,icon_image.scale(<scale>){@DefaultIconFields},ProfileQuestionTimelineReviewItem?profile_question{@ProfileQuestionFragment},ProfileQuestionTimelineReviewItem?session,ProfileQuestionTimelineReviewItem?is_expanded}");
    }


    public static final GraphQlFragmentString getInfoReviewOverflowLink() {
        // The icon here also reads <scale>, so a query that includes this fragment should set that
        // parameter.
        return new GraphQlFragmentString("InfoReviewOverflowLink", "QueryFragment InfoReviewOverflowLink : TimelineInfoReviewOverflowLink {prompt{@DefaultTextWithEntitiesFields},url,icon.scale(<scale>){@DefaultIconFields}}");
    }


    /**
     * The info review items as the mutations answer them: the same selection as the info review
     * query makes on the items connection.
     */
    public static final GraphQlFragmentString getInfoReviewItemsFragment() {
        return new GraphQlFragmentString("InfoReviewItemsFragment", "QueryFragment InfoReviewItemsFragment : TimelineInfoReviewItemsConnection {edges{node{__type__{name},@InfoReviewItemFragment}},overflow_link{@InfoReviewOverflowLink}}");
    }
}
