/*
 * Holds the state that the contextual-info event subscribers need and registers them.
 * TimelineContextualInfoController$1 logs clicked items and navigates to them.
 * TimelineContextualInfoController$2 fetches the full item list into the shared
 * TimelineContextualInfoData, and its callback posts change events. Fields are package-visible so
 * those subscriber classes read them directly. The navigation handler and the event bus are held
 * as Providers and resolved with get() each time an event is handled.
 */
package com.facebook.timeline.contextual;

import android.content.Context;

import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.Assisted;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.services.ProfileContextItemNavigationHandler;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineContextualInfoController implements TimelineController {
    final TimelineAnalyticsLogger analyticsLogger;
    final Context context;
    /**
     * May be null. The load-more subscriber then ignores its events.
     */
    final TimelineDataFetcher dataFetcher;
    /**
     * Shared with whoever supplied it: the fetch callback updates its loading state and items
     * here.
     */
    final TimelineContextualInfoData contextualInfoData;
    final Provider<ProfileContextItemNavigationHandler> navigationHandlerProvider;
    /**
     * Resolved on every load-more event and fetch result, to post AdapterDataChangedEvent.
     */
    final Provider<TimelineHeaderEventBus> eventBusProvider;
    final TimelineContext timelineContext;
    final TimelineHeaderUserData userData;
    private final AutoQESpecForTimelineAbTestModule qeSpec;

    @Inject
    public TimelineContextualInfoController(@Assisted Context context, @Assisted TimelineAnalyticsLogger analyticsLogger, @Assisted TimelineContext timelineContext, @Assisted TimelineContextualInfoData contextualInfoData, @Assisted TimelineDataFetcher fetcher, @Assisted TimelineHeaderUserData userData, Provider<ProfileContextItemNavigationHandler> navigationHandler, Provider<TimelineHeaderEventBus> eventBus, AutoQESpecForTimelineAbTestModule qeSpec) {
        this.context = context;
        this.analyticsLogger = analyticsLogger;
        this.timelineContext = timelineContext;
        this.contextualInfoData = contextualInfoData;
        this.dataFetcher = fetcher;
        this.userData = userData;
        this.navigationHandlerProvider = navigationHandler;
        this.eventBusProvider = eventBus;
        this.qeSpec = qeSpec;
    }

    @Override
    public final void registerEventSubscribers(FbEventSubscriberListManager manager) {
        // Both subscribers get this controller and the fragment uuid from the timeline context.
        manager.add(new TimelineContextualInfoController$1(this, this.timelineContext.getFragmentUuid()));
        manager.add(new TimelineContextualInfoController$2(this, this.timelineContext.getFragmentUuid()));
    }
}
