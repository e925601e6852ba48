/*
 * Creates a see-all-for-year click processor for one header data object, taking the URI handler,
 * experiment controller, events stream and Android Context from this provider acting as the
 * injector.
 */
package com.facebook.timeline.feed.events;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.abtest.TimelineInfiniteScrollExperimentController;
import com.facebook.timeline.header.TimelineHeaderData;

public class TimelineSeeAllForYearClickEventProcessorProvider extends AbstractAssistedProvider<TimelineSeeAllForYearClickEventProcessor> {
    public final TimelineSeeAllForYearClickEventProcessor create(TimelineHeaderData data) {
        // Context is looked up by class, while the other three dependencies come from their own
        // static accessors.
        return new TimelineSeeAllForYearClickEventProcessor(data, FbUriIntentHandler.getProvider(this), TimelineInfiniteScrollExperimentController.getProvider(this), EventsStream.getInstance(this), getInstance(Context.class));
    }
}
