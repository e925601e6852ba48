/*
 * Ties one search results feed collection to the feed event bus. The constructor builds a
 * like-click subscriber for that collection and keeps it in a subscriber list. register and
 * unregister then attach or detach that list from the bus.
 */
package com.facebook.search.results.fragment.feed;

import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.Assisted;
import com.facebook.search.results.model.SearchResultsFeedCollection;

import javax.inject.Inject;

public class SearchResultsFeedEventBusManager {
    private final SearchResultsFeedCollection feedCollection;
    private final FeedEventBus feedEventBus;
    private final SearchResultsStoryLikeClickSubscriberProvider storyLikeClickSubscriberProvider;
    private final FbEventSubscriberListManager subscriberListManager;

    @Inject
    public SearchResultsFeedEventBusManager(@Assisted SearchResultsFeedCollection feedCollection, FeedEventBus feedEventBus, SearchResultsStoryLikeClickSubscriberProvider storyLikeClickSubscriberProvider) {
        this.feedCollection = feedCollection;
        this.feedEventBus = feedEventBus;
        this.storyLikeClickSubscriberProvider = storyLikeClickSubscriberProvider;
        this.subscriberListManager = new FbEventSubscriberListManager();
        // The subscriber is created only here, so every later register and unregister works with
        // this same subscriber.
        subscribeToLikeClicks();
    }

    private void subscribeToLikeClicks() {
        this.subscriberListManager.add(this.storyLikeClickSubscriberProvider.createSubscriber(this.feedCollection));
    }

    public final void register() {
        this.subscriberListManager.register(this.feedEventBus);
    }

    /**
     * Uses the same stored bus as register, so a register and unregister pair always acts on one
     * bus.
     */
    public final void unregister() {
        this.subscriberListManager.unregister(this.feedEventBus);
    }
}
