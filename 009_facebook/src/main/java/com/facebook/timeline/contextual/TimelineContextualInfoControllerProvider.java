/*
 * Assisted factory for TimelineContextualInfoController. The caller supplies the six creation-time
 * objects. The provider resolves the navigation-handler provider, the header event-bus provider
 * and the timeline QE spec from its injector. Passing Providers rather than instances lets the
 * controller obtain a handler and a bus only when events arrive.
 */
package com.facebook.timeline.contextual;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.logging.TimelineAnalyticsLogger;
import com.facebook.timeline.services.ProfileContextItemNavigationHandler;

public class TimelineContextualInfoControllerProvider extends AbstractAssistedProvider<TimelineContextualInfoController> {
    public final TimelineContextualInfoController create(Context context, TimelineAnalyticsLogger timelineAnalyticsLogger, TimelineContext timelineContext, TimelineContextualInfoData timelineContextualInfoData, TimelineDataFetcher timelineDataFetcher, TimelineHeaderUserData timelineHeaderUserData) {
        return new TimelineContextualInfoController(context, timelineAnalyticsLogger, timelineContext, timelineContextualInfoData, timelineDataFetcher, timelineHeaderUserData,
                ProfileContextItemNavigationHandler.getProvider(this), TimelineHeaderEventBus.getProvider(this),
                (AutoQESpecForTimelineAbTestModule) AutoQESpecForTimelineAbTestModule.getInstance(this));
    }
}
