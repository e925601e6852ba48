package com.facebook.timeline.feed.events;

import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.inject.Assisted;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * An event handler, which loads more stories for the loading indicator when the indicator is clicked.
 */
public class TimelineLoadingIndicatorClickProcessor {
  /**
   * Receives every indicator click and loads more stories for it.
   */
  final TimelineStoriesDataFetcher dataFetcher;

  private final EventsStream eventsStream;
  /**
   * Null while not listening; startListening and stopListening use it to tell the two states
   * apart.
   */
  private Subscription subscription;

  @Inject
  public TimelineLoadingIndicatorClickProcessor(
      @Assisted TimelineStoriesDataFetcher dataFetcher,
      EventsStream eventsStream) {
    this.dataFetcher = dataFetcher;
    this.eventsStream = eventsStream;
  }

  /**
   * This needs to be called in order to attach and enable this processor to start listening.
   * Otherwise it won't react to events sent to the passed in EventsStream.
   * <p/>
   * If this called more than once, it will only attach a single Subscription, and it will
   * be equivalent to calling it once.
   */
  public final void startListening() {
    if (subscription == null) {
      subscription = eventsStream.subscribe(TimelineLoadingIndicatorClickEvent.class, createAction());
    }
  }

  /**
   * This needs to be called in order to detach and disable this processor from reacting to
   * events that are sent to the EventsStream. Call this method only if the
   * {@link #startListening()} method was called for this object.
   */
  public final void stopListening() {
    // A second stopListening throws IllegalStateException, because the field is cleared after
    // unsubscribing.
    Preconditions.checkState(
        subscription != null,
        "Trying to stop TimelineLoadingIndicatorClickProcessor that was not started");
    eventsStream.unsubscribe(subscription);
    subscription = null;
  }

  private Action createAction() {
    return new Action<TimelineLoadingIndicatorClickEvent>() {
      @Override
      public void dispatch(TimelineLoadingIndicatorClickEvent event) {
        // Each click asks for more stories for the clicked indicator. Nothing here skips repeated
        // clicks.
        dataFetcher.loadMoreStories(event.getIndicator());
      }
    };
  }
}
