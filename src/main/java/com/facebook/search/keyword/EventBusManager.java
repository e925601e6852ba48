package com.facebook.search.keyword;

import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.Assisted;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;

import javax.inject.Inject;

/**
 * Owns the like-click subscriber of one keyword results collection and attaches it to the feed
 * bus between register and unregister.
 */
public class EventBusManager {
  private final FeedEventBus feedEventBus;
  private final FbEventSubscriberListManager subscriberListManager;

  @Inject
  public EventBusManager(
      @Assisted KeywordSearchResultsCollection resultsCollection,
      FeedEventBus feedEventBus,
      StoryLikeClickSubscriberProvider storyLikeClickSubscriberProvider) {
    this.feedEventBus = feedEventBus;
    this.subscriberListManager = new FbEventSubscriberListManager();
    // Built once here; register only attaches the list.
    this.subscriberListManager.add(storyLikeClickSubscriberProvider.create(resultsCollection));
  }

  public final void register() {
    subscriberListManager.register(feedEventBus);
  }

  public final void unregister() {
    subscriberListManager.unregister(feedEventBus);
  }
}
