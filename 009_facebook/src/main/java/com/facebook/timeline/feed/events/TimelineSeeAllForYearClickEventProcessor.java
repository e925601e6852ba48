/*
 * Turns "see all for year" clicks from the events stream into opening a URI. start() subscribes
 * one action and stop() removes it, with the subscription field recording whether the processor is
 * registered. For each click the action picks a URI according to the infinite-scroll experiment,
 * writes the profile name from the header data into the item's extras and opens the URI with the
 * injected context.
 */
package com.facebook.timeline.feed.events;

import android.content.Context;
import android.os.Bundle;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.inject.Assisted;
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.header.TimelineHeaderData;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineSeeAllForYearClickEventProcessor {
    final Context context;
    final TimelineHeaderData headerData;
    /**
     * Its get() runs on every click, so the experiment state is read at click time rather than
     * fixed at construction.
     */
    final Provider<TimelineInfiniteScrollExperimentController> experimentControllerProvider;
    private final EventsStream eventsStream;
    private Subscription subscription;
    final Provider<FbUriIntentHandler> uriIntentHandler;

    @Inject
    public TimelineSeeAllForYearClickEventProcessor(@Assisted TimelineHeaderData headerData, Provider<FbUriIntentHandler> uriIntentHandler, Provider<TimelineInfiniteScrollExperimentController> experimentControllerProvider, EventsStream eventsStream, Context context) {
        this.headerData = headerData;
        this.uriIntentHandler = uriIntentHandler;
        this.experimentControllerProvider = experimentControllerProvider;
        this.eventsStream = eventsStream;
        this.context = context;
    }

    public final void start() {
        // Repeated start() calls keep the one subscription instead of adding a second action.
        if (this.subscription == null) {
            this.subscription = this.eventsStream.subscribe(TimelineSeeAllForYearClickEvent.class, createAction());
        }
    }

    public final void stop() {
        // Fails with an IllegalStateException if the processor was not started; nulling the field
        // afterwards lets a later start() subscribe again.
        Preconditions.checkState(this.subscription != null, "Trying to stop TimelineSeeAllForYearClickEventProcessor that was not started");
        this.eventsStream.unsubscribe(this.subscription);
        this.subscription = null;
    }

    private Action createAction() {
        return new Action<TimelineSeeAllForYearClickEvent>() {
            public final void dispatch(TimelineSeeAllForYearClickEvent o) {
                handleClick(o);
            }

            private void handleClick(TimelineSeeAllForYearClickEvent event) {
                TimelineSectionData$SeeAllForYear seeAllForYear = event.getSeeAllForYear();
                // Enabled experiment picks the infinite-scroll URI, otherwise the default URI.
                String uri = TimelineSeeAllForYearClickEventProcessor.this.experimentControllerProvider.get().isEnabled() ? seeAllForYear.getInfiniteScrollUri() : seeAllForYear.getDefaultUri();
                // A null URI for the chosen branch means the click does nothing: the extras are
                // left untouched and nothing is opened.
                if (uri != null) {
                    Bundle params = seeAllForYear.getExtras();
                    // The name goes into the bundle returned by getExtras() before that bundle is
                    // handed to the URI handler.
                    params.putString("profile_name", TimelineSeeAllForYearClickEventProcessor.this.headerData.getName());
                    TimelineSeeAllForYearClickEventProcessor.this.uriIntentHandler.get().open(TimelineSeeAllForYearClickEventProcessor.this.context, uri, params);
                }
            }
        };
    }
}
