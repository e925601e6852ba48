/*
 * Assisted provider that builds an EventBusManager for a given results collection, taking the feed
 * event bus and an on-demand StoryLikeClickSubscriberProvider from the injector that this provider
 * is cast to.
 */
package com.facebook.search.keyword;

import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;

public class EventBusManagerProvider extends AbstractAssistedProvider<EventBusManager> {
  public final EventBusManager create(KeywordSearchResultsCollection keywordSearchResultsCollection) {
    return new EventBusManager(keywordSearchResultsCollection, FeedEventBus.getInstance(this), (StoryLikeClickSubscriberProvider) (Object) ((InjectorLike) this).getOnDemandAssistedProviderForStaticDi(StoryLikeClickSubscriberProvider.class));
  }
}
