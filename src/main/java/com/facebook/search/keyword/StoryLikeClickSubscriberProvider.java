package com.facebook.search.keyword;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;

public class StoryLikeClickSubscriberProvider
    extends AbstractAssistedProvider<StoryLikeClickSubscriber> {
  /**
   * A new subscriber for the given results, with the events stream of this injector.
   */
  public final StoryLikeClickSubscriber create(KeywordSearchResultsCollection resultsCollection) {
    return new StoryLikeClickSubscriber(resultsCollection, EventsStream.getInstance(this));
  }
}
