/*
 * Handles an add-friend click. It reads the people-you-may-know experiment, logs exposure to it,
 * may start a suggestions fetch, and then sends the friend request through the controller's
 * friending client.
 */
package com.facebook.timeline.header.menus;

import android.os.ParcelUuid;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.content.event.FbEvent;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.timeline.abtest.TimelinePeopleYouMayKnowExperiment;
import com.facebook.timeline.abtest.TimelinePeopleYouMayKnowExperiment$Config;
import com.facebook.timeline.event.TimelineFriendingEvents$AddFriendClickedEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$AddFriendClickedEventSubscriber;

class TimelineFriendingController$3 extends TimelineFriendingEvents$AddFriendClickedEventSubscriber {
    final TimelineFriendingController controller;

    TimelineFriendingController$3(TimelineFriendingController controller, ParcelUuid parcelUuid) {
        this.controller = controller;
    }

    public final void onEvent(TimelineFriendingEvents$AddFriendClickedEvent fbEvent) {
        TimelineFriendingEvents$AddFriendClickedEvent addFriendClickedEvent = fbEvent;
        // Both providers are resolved on each click, not when the controller is built.
        QuickExperimentController quickExperimentController = this.controller.quickExperimentProvider.get();
        TimelinePeopleYouMayKnowExperiment timelinePeopleYouMayKnowExperiment = this.controller.peopleYouMayKnowProvider.get();
        TimelinePeopleYouMayKnowExperiment$Config config = quickExperimentController.getConfig(timelinePeopleYouMayKnowExperiment);
        // Exposure is logged on every click, before the enabled check and whether or not the
        // experiment is on.
        quickExperimentController.logExposure(timelinePeopleYouMayKnowExperiment);
        // When the experiment is enabled, the suggestions fetch is started before the request is
        // sent and does not wait for the request's outcome.
        if (config.enabled) {
            this.controller.dataFetcher.getHeaderFetcher().fetchPeopleYouMayKnow();
        }
        if (this.controller.friendingClient != null) {
            // The request is tagged PROFILE_BUTTON and carries the referrer from the user context,
            // so userContext must be non-null whenever a friending client is present.
            this.controller.friendingClient.sendFriendRequest(addFriendClickedEvent.userId, FriendRequestHowFound.PROFILE_BUTTON, this.controller.userContext.getReferrer());
        }
    }
}
