/*
 * Builds a scrubber click processor from the four values the caller passes on each use, adding the
 * interaction logger, story event bus and events stream that this provider resolves as the
 * injector.
 */
package com.facebook.timeline.feed.events;

import android.widget.BaseAdapter;

import com.facebook.analytics.InteractionLogger;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.units.model.TimelineAllSectionsData;

public class TimelineScrubberClickEventProcessorProvider extends AbstractAssistedProvider<TimelineScrubberClickEventProcessor> {
    public final TimelineScrubberClickEventProcessor create(TimelineAllSectionsData data, TimelineStoriesDataFetcher fetcher, TimelineContext context, BaseAdapter adapter) {
        // The arguments follow the constructor's order: data, fetcher, context, adapter, then the
        // three injected services.
        return new TimelineScrubberClickEventProcessor(data, fetcher, context, adapter, InteractionLogger.getLazy(this), TimelineStoryEventBus.getLazy(this), EventsStream.getInstance(this));
    }
}
