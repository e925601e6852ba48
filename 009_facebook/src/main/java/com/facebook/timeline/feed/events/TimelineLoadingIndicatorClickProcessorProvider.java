/*
 * Assisted provider that pairs the caller's stories data fetcher with the injector's EventsStream.
 * Each call returns a new TimelineLoadingIndicatorClickProcessor that is not yet listening.
 */
package com.facebook.timeline.feed.events;

import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;

public class TimelineLoadingIndicatorClickProcessorProvider
    extends AbstractAssistedProvider<TimelineLoadingIndicatorClickProcessor> {
  public final TimelineLoadingIndicatorClickProcessor createProcessor(
      final TimelineStoriesDataFetcher dataFetcher) {
    return new TimelineLoadingIndicatorClickProcessor(dataFetcher, EventsStream.getInstance(this));
  }
}
