/*
 * Puts the mutated feed unit carried by the event into the fragment's feed unit collection, then
 * refreshes the feed.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$FeedUnitMutatedEventSubscriber extends StoryEvents.FeedUnitMutatedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$FeedUnitMutatedEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$FeedUnitMutatedEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        StoryEvents.FeedUnitMutatedEvent feedUnitMutatedEvent = (StoryEvents.FeedUnitMutatedEvent) fbEvent;
        // The replacement must come before notifyFeedChanged so that the refresh reads the new
        // unit.
        this.fragment.feedUnitCollection.replaceFeedUnit(feedUnitMutatedEvent.feedUnit);
        this.fragment.notifyFeedChanged();
    }
}
