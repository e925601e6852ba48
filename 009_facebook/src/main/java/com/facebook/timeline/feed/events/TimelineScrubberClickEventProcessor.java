/*
 * Listens on an events stream for scrubber clicks and, for each one, may trigger a section fetch.
 * start() registers one action with the stream and stop() removes it; the subscription field is
 * the only mutable state and records whether the processor is registered. Each click that takes
 * the fetch path logs that the user is not interacting, posts a year-section event to the story
 * bus on non-page timelines, asks the data fetcher to load the clicked section and notifies the
 * adapter.
 */
package com.facebook.timeline.feed.events;

import android.widget.BaseAdapter;

import com.facebook.analytics.InteractionLogger;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParamsHelper;
import com.facebook.timeline.event.TimelineStoryEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.units.model.TimelineAllSectionsData;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$Scrubber;
import com.facebook.timeline.units.model.TimelineSectionData$TimelineSectionLabel;
import com.facebook.timeline.units.yearoverview.YearSectionClickEvent;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class TimelineScrubberClickEventProcessor {
    /**
     * Package-visible finals so the anonymous action can reach them through the outer instance.
     */
    final TimelineAllSectionsData allSectionsData;
    final BaseAdapter adapter;
    final TimelineContext context;
    final TimelineStoriesDataFetcher dataFetcher;
    /**
     * Lazy handles: get() is only called when a click takes the fetch path.
     */
    final Lazy<TimelineStoryEventBus> eventBus;
    final Lazy<InteractionLogger> interactionLogger;
    private final EventsStream eventsStream;
    /**
     * Null while stopped, non-null between start() and stop().
     */
    private Subscription subscription;

    @Inject
    public TimelineScrubberClickEventProcessor(@Assisted TimelineAllSectionsData allSectionsData, @Assisted TimelineStoriesDataFetcher dataFetcher, @Assisted TimelineContext context, @Assisted BaseAdapter adapter, Lazy<InteractionLogger> interactionLogger, Lazy<TimelineStoryEventBus> eventBus, EventsStream eventsStream) {
        this.allSectionsData = allSectionsData;
        this.dataFetcher = dataFetcher;
        this.context = context;
        this.adapter = adapter;
        this.interactionLogger = interactionLogger;
        this.eventBus = eventBus;
        this.eventsStream = eventsStream;
    }

    public final void start() {
        // The null check makes start() repeatable: a second call keeps the existing subscription
        // instead of registering another action.
        if (this.subscription == null) {
            this.subscription = this.eventsStream.subscribe(TimelineScrubberClickEvent.class, createAction());
        }
    }

    public final void stop() {
        // A stop() without a prior start(), or a second stop() in a row, fails here with an
        // IllegalStateException; clearing the field afterwards lets start() subscribe again.
        Preconditions.checkState(this.subscription != null, "Trying to stop TimelineScrubberClickEventProcessor that was not started");
        this.eventsStream.unsubscribe(this.subscription);
        this.subscription = null;
    }

    private Action createAction() {
        return new Action<TimelineScrubberClickEvent>() {
            public final void dispatch(TimelineScrubberClickEvent o) {
                handleClick(o);
            }

            private void handleClick(TimelineScrubberClickEvent event) {
                TimelineSectionData$Scrubber scrubber = event.getScrubber();
                // A section label whose section is already present needs no fetch
                if (!(scrubber instanceof TimelineSectionData$TimelineSectionLabel) || !TimelineScrubberClickEventProcessor.this.allSectionsData.hasSection(scrubber.sectionId)) {
                    TimelineScrubberClickEventProcessor.this.interactionLogger.get().setUserInteracting(false);
                    // Page timelines skip the bus post but still load the section below.
                    if (!TimelineScrubberClickEventProcessor.this.context.getTimelineType().isPageTimeline()) {
                        TimelineStoryEventBus bus = TimelineScrubberClickEventProcessor.this.eventBus.get();
                        TimelineScrubberClickEventProcessor.this.context.getProfileId();
                        bus.post(new YearSectionClickEvent(scrubber));
                    }
                    TimelineScrubberClickEventProcessor.this.dataFetcher.loadSection(TimelineSectionFetchParamsHelper.createSectionHeaderParams(scrubber.sectionId, scrubber.label));
                    // Runs after the load request on every click that took the fetch path.
                    TimelineScrubberClickEventProcessor.this.adapter.notifyDataSetChanged();
                }
            }
        };
    }
}
