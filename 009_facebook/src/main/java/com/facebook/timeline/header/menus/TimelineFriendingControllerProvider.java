/*
 * Builds TimelineFriendingController from the six per-timeline arguments the caller supplies. It
 * fills in the experiment controller, experiment and user data cleaner providers from this
 * injector provider.
 */
package com.facebook.timeline.header.menus;

import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.TimelineUserContext;
import com.facebook.timeline.abtest.TimelinePeopleYouMayKnowExperiment;
import com.facebook.timeline.cache.TimelineUserDataCleaner;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.units.model.TimelineContent;

public class TimelineFriendingControllerProvider extends AbstractAssistedProvider<TimelineFriendingController> {
    public final TimelineFriendingController create(TimelineUserContext timelineUserContext, TimelineDataFetcher timelineDataFetcher, TimelineFriendingClient$ViewCallback timelineFriendingClient$ViewCallback, TimelineHeaderUserData timelineHeaderUserData, TimelineFriendingClient timelineFriendingClient, TimelineContent timelineContent) {
        // Providers, not instances, are passed, so the experiment and the cleaner are resolved
        // only when the controller's handlers call get. The arguments follow the constructor's
        // order, so a change to either signature must be mirrored here.
        return new TimelineFriendingController(timelineUserContext, timelineDataFetcher, timelineFriendingClient$ViewCallback, timelineHeaderUserData, timelineFriendingClient, timelineContent, QuickExperimentControllerImpl.getProvider(this), TimelinePeopleYouMayKnowExperiment.getProvider(this), TimelineUserDataCleaner.getProvider(this));
    }
}
