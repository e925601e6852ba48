/*
 * Reacts to feed-unit mutation events. When the mutated unit is a GraphQLStory, it is applied to
 * the fragment through updateStory and then pushed to the feed adapter. Other unit types are
 * ignored, and the unit is used as given, without comparing it to the story already shown.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class StoryPermalinkFragment$FeedUnitMutatedEventSubscriber extends StoryEvents.FeedUnitMutatedEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$FeedUnitMutatedEventSubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    @Override
    public void onEvent(StoryEvents.FeedUnitMutatedEvent feedUnitMutatedEvent) {
        FeedUnit feedUnit = feedUnitMutatedEvent.feedUnit;
        if (feedUnit instanceof GraphQLStory) {
            GraphQLStory graphQLStory = (GraphQLStory) feedUnit;
            StoryPermalinkFragment.updateStory(this.fragment, graphQLStory);
            this.fragment.feedAdapter.setStory(graphQLStory);
        }
    }
}
