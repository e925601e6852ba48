/*
 * Toggles a page like on each feed copy of the story named by the event. The action is tagged with
 * the native newsfeed module and fixed newsfeed source strings.
 */
package com.facebook.feed.fragment;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$PageLikeClickSubscriber extends UfiEvents.PageLikeClickedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$PageLikeClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(UfiEvents.PageLikeClickedEvent event) {
        for (FeedEdge edge : (List<FeedEdge>) (List) this.fragment.feedUnitCollection.getEdgesById(event.storyId)) {
            FeedUnit feedUnit = edge.getFeedUnit();
            // Unlike the story-level like handler, a story set contributes its current story, not
            // a search by story id.
            if (feedUnit instanceof GraphQLStorySet) {
                feedUnit = ((GraphQLStorySet) feedUnit).getCurrentStory();
            }
            // Units that are not stories, including a set whose current story is null, are skipped
            // without any callback.
            if (feedUnit instanceof GraphQLStory) {
                this.fragment.pageLikeHelper.togglePageLike(event.pageId, (GraphQLStory) feedUnit, "newsfeed_page_like", AnalyticsTag.MODULE_NATIVE_NEWSFEED, "newsfeed_ufi");
            }
        }
    }
}
