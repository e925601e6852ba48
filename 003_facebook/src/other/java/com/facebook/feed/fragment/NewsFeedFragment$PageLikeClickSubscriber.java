/*
 * Toggles a page like from a story's UFI for each feed edge stored under the event's story cache
 * id. Story sets are reduced to their currently visible story. Only units that end up as a
 * GraphQLStory reach the page like controller, which gets fixed newsfeed analytics values.
 */
package com.facebook.feed.fragment;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$PageLikeClickSubscriber extends UfiEvents.PageLikeClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$PageLikeClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$PageLikeClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        UfiEvents.PageLikeClickedEvent pageLikeClickedEvent = (UfiEvents.PageLikeClickedEvent) fbEvent;
        // The raw list is cast to FeedEdge elements. Several edges sharing one cache id each cause
        // their own toggle call.
        for (FeedEdge edge : (List<FeedEdge>) (List) this.fragment.feedUnitCollection.getEdgesByCacheId(pageLikeClickedEvent.storyCacheId)) {
            FeedUnit feedUnit = edge.getFeedUnit();
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).getCurrentlyVisibleStory();
            }
            // Units of any other type are skipped without any report.
            if (feedUnit instanceof GraphQLStory) {
                this.fragment.pageLikeController.togglePageLike(pageLikeClickedEvent.pageId, (GraphQLStory) feedUnit, "newsfeed_page_like", AnalyticsTag.MODULE_NATIVE_NEWSFEED, "newsfeed_ufi");
            }
        }
    }
}
