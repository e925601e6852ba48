/*
 * Turns like clicks on feed stories into search result like events for one feed collection. Each
 * click's feedback id is looked up in the collection given at construction, and a
 * SearchResultsStoryLikeEvent with the story and its new like state is posted to the events
 * stream; clicks on stories that are not in the collection are dropped.
 */
package com.facebook.search.results.fragment.feed;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.search.results.model.SearchResultsFeedCollection;
import com.facebook.search.results.rows.events.SearchResultsStoryLikeEvent;
import com.facebook.feed.util.event.UfiEvents;

import javax.inject.Inject;

public class SearchResultsStoryLikeClickSubscriber extends
    UfiEvents.LikeClickedEventSubscriber {
  private final SearchResultsFeedCollection feedCollection;
  private final EventsStream eventsStream;

  public final void onEvent(UfiEvents.LikeClickedEvent event) {
    onLikeClicked(event);
  }

  /**
   * The feed collection is supplied by the caller through the assisted provider; the events stream
   * comes from injection.
   */
  @Inject
  public SearchResultsStoryLikeClickSubscriber(
      @Assisted SearchResultsFeedCollection feedCollection,
      EventsStream eventsStream) {
    this.feedCollection = feedCollection;
    this.eventsStream = eventsStream;
  }

  private void onLikeClicked(UfiEvents.LikeClickedEvent event) {
    GraphQLStory story = feedCollection.findStory(event.feedbackId);
    if (story == null) {
      return;
    }

    eventsStream.post(new SearchResultsStoryLikeEvent(story, event.newLikeState));
  }
}
