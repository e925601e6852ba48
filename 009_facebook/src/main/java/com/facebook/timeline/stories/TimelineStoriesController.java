/*
 * Holds the timeline objects shared by three story event subscribers and registers those
 * subscribers. Each subscriber reads these package-private fields directly when its event fires.
 * The invalidation, permalink and section-navigation events reach this controller only after
 * registerEventSubscribers has added the subscribers.
 */
package com.facebook.timeline.stories;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.TimelineRefreshUnitsController;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.units.model.TimelineAllSectionsData;

import javax.inject.Inject;

public class TimelineStoriesController implements TimelineController {
    /**
     * Supplies the profile id, viewer-is-self flag and fragment UUID that the subscribers and
     * registration use.
     */
    final TimelineContext timelineContext;
    final TimelineHeaderUserData headerUserData;
    final TimelineRefreshUnitsController refreshUnitsController;
    final TimelineStoriesDataFetcher storiesDataFetcher;
    final TimelineAnalyticsLogger analyticsLogger;
    final TimelineAllSectionsData allSectionsData;

    /**
     * May be null; the section-navigation subscriber checks it before calling.
     */
    final TimelineStoriesController$OnScrollToSectionListener scrollToSectionListener;
    final Context androidContext;
    final FbUriIntentHandler uriIntentHandler;

    @Inject
    public TimelineStoriesController(@Assisted TimelineContext timelineContext, @Assisted TimelineHeaderUserData headerUserData, @Assisted TimelineRefreshUnitsController refreshUnitsController, @Assisted TimelineStoriesDataFetcher storiesDataFetcher, @Assisted TimelineAnalyticsLogger analyticsLogger, @Assisted TimelineAllSectionsData allSectionsData, @Assisted TimelineStoriesController$OnScrollToSectionListener scrollToSectionListener, Context androidContext, FbUriIntentHandler uriIntentHandler) {
        this.timelineContext = timelineContext;
        this.headerUserData = headerUserData;
        this.refreshUnitsController = refreshUnitsController;
        this.storiesDataFetcher = storiesDataFetcher;
        this.analyticsLogger = analyticsLogger;
        this.allSectionsData = allSectionsData;
        this.scrollToSectionListener = scrollToSectionListener;
        this.androidContext = androidContext;
        this.uriIntentHandler = uriIntentHandler;
    }

    @Override
    public final void registerEventSubscribers(FbEventSubscriberListManager eventSubscribers) {
        // Each subscriber is built with this controller and the timeline context's fragment UUID,
        // and every call adds a fresh instance of each of the three.
        eventSubscribers.add(new TimelineStoriesController$1(this, this.timelineContext.getFragmentUuid()));
        eventSubscribers.add(new TimelineStoriesController$2(this, this.timelineContext.getFragmentUuid()));
        eventSubscribers.add(new TimelineStoriesController$3(this, this.timelineContext.getFragmentUuid()));
    }
}
