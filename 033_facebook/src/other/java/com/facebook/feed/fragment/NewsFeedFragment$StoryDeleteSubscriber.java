/*
 * Removes a deleted story from the news feed fragment, either by the feed unit the event carries
 * or by finding its cache id in the fragment's collection.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$StoryDeleteSubscriber extends HideEvents.StoryDeleteEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$StoryDeleteSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(HideEvents$StoryDeleteEvent event) {
        // A carried feed unit takes precedence; the cache-id lookup runs only without one, and an
        // id matching no story changes nothing.
        if (event.feedUnit != null || event.cacheId == null) {
            this.fragment.removeFeedUnit(event.feedUnit);
            return;
        }
        GraphQLStory story = this.fragment.feedUnitCollection.getStoryByCacheId(event.cacheId);
        if (story != null) {
            this.fragment.removeStory(story);
        }
    }
}
