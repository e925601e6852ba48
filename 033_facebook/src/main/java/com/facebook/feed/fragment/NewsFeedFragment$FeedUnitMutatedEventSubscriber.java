/*
 * Writes the mutated unit carried by the event into the fragment's feed collection, then notifies
 * the feed. The collection is updated before the notification, so the refresh sees the new unit.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$FeedUnitMutatedEventSubscriber extends StoryEvents.FeedUnitMutatedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$FeedUnitMutatedEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(StoryEvents.FeedUnitMutatedEvent event) {
        this.fragment.feedUnitCollection.updateFeedUnit(event.feedUnit);
        this.fragment.notifyFeedChanged();
    }
}
