/*
 * Logs page likes made from news feed stories. For each feed edge in the fragment's story
 * collection that matches the event's story id, a story set is unwrapped to its currently visible
 * story. When the result is a GraphQLStory, the like is logged with the event's page id, that
 * story and fixed newsfeed module and source labels.
 */
package com.facebook.feed.fragment;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.content.event.FbEvent;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.ufiservices.event.UfiEvents;

class NewsFeedFragment$PageLikeClickSubscriber extends UfiEvents.PageLikeClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$PageLikeClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$PageLikeClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(UfiEvents.PageLikeClickedEvent event) {
        // An edge yields at most one log call, so a story found in several edges is logged once
        // per edge.
        for (FeedEdge feedEdge : this.fragment.storyCollection.findEdges(event.storyId)) {
            FeedUnit feedUnit = feedEdge.getFeedUnit();
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).getCurrentlyVisibleStory();
            }
            // Units that are neither a story nor a story set currently showing a story are skipped
            // without logging.
            if (feedUnit instanceof GraphQLStory) {
                GraphQLStory graphQLStory = (GraphQLStory) feedUnit;
                this.fragment.analyticsLogger.logPageLike(event.pageId, graphQLStory, "newsfeed_page_like", AnalyticsTag.MODULE_NATIVE_NEWSFEED, "newsfeed_ufi");
            }
        }
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((UfiEvents.PageLikeClickedEvent) fbEvent);
    }
}
