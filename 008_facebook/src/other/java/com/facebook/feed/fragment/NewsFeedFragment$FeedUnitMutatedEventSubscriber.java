/*
 * Applies a mutated feed unit to the owning fragment's story collection, then refreshes the
 * displayed feed units so the list shows the change.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$FeedUnitMutatedEventSubscriber extends StoryEvents.FeedUnitMutatedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$FeedUnitMutatedEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$FeedUnitMutatedEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(StoryEvents.FeedUnitMutatedEvent event) {
        this.fragment.storyCollection.update(event.feedUnit);
        // The refresh runs after the update so that it works from the new data.
        this.fragment.refreshFeedUnits();
    }

    public final void onEvent(FbEvent fbEvent) {
        // The cast throws ClassCastException if any other event type is delivered.
        handleEvent((StoryEvents.FeedUnitMutatedEvent) fbEvent);
    }
}
