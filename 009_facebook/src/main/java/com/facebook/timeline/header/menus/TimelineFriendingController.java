/*
 * Keeps the timeline header's friendship and subscribe state in step with friending actions on the
 * profile being shown. Click events reach the friending client through the subscribers added in
 * registerEventSubscribers. Status change events come back through the first subscriber, which
 * calls applyFriendshipStatus for optimistic updates and handleConfirmedFriendshipStatus for
 * confirmed ones. applyFriendshipStatus saves the prior header status in lastFriendshipStatus, and
 * the confirmed path reads it to choose between a header refetch, a request-responded call, or
 * clearing data and reloading the timeline. A separate bus subscriber updates the friending items
 * in the timeline content.
 */
package com.facebook.timeline.header.menus;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.friends.events.FriendingEventSubscriber;
import com.facebook.friends.events.FriendingEvents;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.inject.Assisted;
import com.facebook.timeline.TimelineController;
import com.facebook.timeline.TimelineUserContext;
import com.facebook.timeline.abtest.TimelinePeopleYouMayKnowExperiment;
import com.facebook.timeline.cache.TimelineUserDataCleaner;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.units.model.TimelineContent;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineFriendingController implements TimelineController {
    // Status held before the last locally applied change; null when the change was not applied
    private GraphQLFriendshipStatus lastFriendshipStatus;
    /**
     * Stored unchecked. The status subscriber tolerates null, but the add-friend handler
     * dereferences it.
     */
    final TimelineUserContext userContext;
    final TimelineDataFetcher dataFetcher;
    /**
     * May be null; every call site checks it before notifying.
     */
    final TimelineFriendingClient$ViewCallback viewCallback;
    private final TimelineHeaderUserData headerUserData;
    /**
     * May be null; each click handler skips its action when it is.
     */
    final TimelineFriendingClient friendingClient;
    final TimelineContent timelineContent;
    /**
     * Resolved only when a removed friend is confirmed.
     */
    private final Provider<TimelineUserDataCleaner> userDataCleanerProvider;
    final Provider<QuickExperimentController> quickExperimentProvider;
    final Provider<TimelinePeopleYouMayKnowExperiment> peopleYouMayKnowProvider;

    @Inject
    public TimelineFriendingController(@Assisted TimelineUserContext timelineUserContext, @Assisted TimelineDataFetcher timelineDataFetcher, @Assisted TimelineFriendingClient$ViewCallback timelineFriendingClient$ViewCallback, @Assisted TimelineHeaderUserData timelineHeaderUserData, @Assisted TimelineFriendingClient timelineFriendingClient, @Assisted TimelineContent timelineContent, Provider<QuickExperimentController> quickExperimentProvider, Provider<TimelinePeopleYouMayKnowExperiment> peopleYouMayKnowProvider, Provider<TimelineUserDataCleaner> userDataCleanerProvider) {
        this.userContext = timelineUserContext;
        // Only the data fetcher and the header data are checked: checkNotNull throws
        // NullPointerException at construction if either is missing. The other arguments are
        // stored unchecked.
        this.dataFetcher = Preconditions.checkNotNull(timelineDataFetcher);
        this.viewCallback = timelineFriendingClient$ViewCallback;
        this.headerUserData = Preconditions.checkNotNull(timelineHeaderUserData);
        this.friendingClient = timelineFriendingClient;
        this.timelineContent = timelineContent;
        this.userDataCleanerProvider = userDataCleanerProvider;
        this.quickExperimentProvider = quickExperimentProvider;
        this.peopleYouMayKnowProvider = peopleYouMayKnowProvider;
    }

    @Override
    public final void registerEventSubscribers(FbEventSubscriberListManager fbEventSubscriberListManager) {
        fbEventSubscriberListManager.add(new TimelineFriendingController$1(this));
        fbEventSubscriberListManager.add(new TimelineFriendingController$2(this, this.userContext.getUuid()));
        fbEventSubscriberListManager.add(new TimelineFriendingController$3(this, this.userContext.getUuid()));
        fbEventSubscriberListManager.add(new TimelineFriendingController$4(this, this.userContext.getUuid()));
        fbEventSubscriberListManager.add(new TimelineFriendingController$5(this, this.userContext.getUuid()));
        fbEventSubscriberListManager.add(new TimelineFriendingController$6(this, this.userContext.getUuid()));
    }

    /**
     * Registers a bus subscriber that updates friending items, and returns it to the caller; this
     * controller keeps no reference to it.
     */
    public final FriendingEventSubscriber<FriendingEvents.FriendshipStatusChangedEvent> subscribeFriendshipStatusChanges(FriendingEventBus friendingEventBus) {
        TimelineFriendingController$7 subscriber = new TimelineFriendingController$7(this);
        friendingEventBus.register(subscriber);
        return subscriber;
    }

    /**
     * Applies an optimistic status to the header. Only OUTGOING_REQUEST, CAN_REQUEST and
     * ARE_FRIENDS are applied. For any other status, lastFriendshipStatus is cleared, the header
     * is left as it is, and the view is not notified.
     */
    void applyFriendshipStatus(GraphQLFriendshipStatus state) {
        if (state == GraphQLFriendshipStatus.OUTGOING_REQUEST || state == GraphQLFriendshipStatus.CAN_REQUEST || state == GraphQLFriendshipStatus.ARE_FRIENDS) {
            // The old status is saved before it is overwritten so that the confirmed event can
            // tell what changed. For example, ARE_FRIENDS followed by CAN_REQUEST is read as a
            // removed friend.
            this.lastFriendshipStatus = this.headerUserData.getFriendshipStatus();
            this.headerUserData.setFriendshipStatus(state);
            // Sending a request also marks a CAN_SUBSCRIBE user as subscribed, and returning to
            // CAN_REQUEST moves IS_SUBSCRIBED back to CAN_SUBSCRIBE. Other subscribe states are
            // left alone.
            if (state == GraphQLFriendshipStatus.OUTGOING_REQUEST && this.headerUserData.getSubscribeStatus().equals(GraphQLSubscribeStatus.CAN_SUBSCRIBE)) {
                this.headerUserData.setSubscribeStatus(GraphQLSubscribeStatus.IS_SUBSCRIBED);
            }
            if (state == GraphQLFriendshipStatus.CAN_REQUEST && this.headerUserData.getSubscribeStatus().equals(GraphQLSubscribeStatus.IS_SUBSCRIBED)) {
                this.headerUserData.setSubscribeStatus(GraphQLSubscribeStatus.CAN_SUBSCRIBE);
            }
            notifyViewCallback();
            return;
        }
        this.lastFriendshipStatus = null;
    }

    /**
     * A confirmed CAN_REQUEST is told apart only by lastFriendshipStatus. After OUTGOING_REQUEST
     * it is a cancel, after INCOMING_REQUEST a decline, and after ARE_FRIENDS a removal; with a
     * null or any other last status, nothing happens.
     */
    final void handleConfirmedFriendshipStatus(GraphQLFriendshipStatus state) {
        if (isCancelledRequest(state) || state == GraphQLFriendshipStatus.OUTGOING_REQUEST || state == GraphQLFriendshipStatus.INCOMING_REQUEST) {
            // A cancel, or a newly pending request in either direction, refetches only the header.
            this.dataFetcher.getHeaderFetcher().refetch();
        } else if (state == GraphQLFriendshipStatus.ARE_FRIENDS) {
            // ARE_FRIENDS is treated as an accepted request (true), whatever the earlier status
            // was.
            this.dataFetcher.onFriendRequestResponded(true);
        } else if (isDeclinedRequest(state)) {
            this.dataFetcher.onFriendRequestResponded(false);
        } else if (isRemovedFriend(state)) {
            // Cached user data is cleared before the timeline reload starts.
            this.userDataCleanerProvider.get().clearUserData("RemoveFriendOnSuccess");
            this.dataFetcher.reloadTimeline();
        }
    }

    /**
     * The three helpers compare the saved previous status, so they rely on applyFriendshipStatus
     * having run for the same change.
     */
    private boolean isCancelledRequest(GraphQLFriendshipStatus state) {
        return state == GraphQLFriendshipStatus.CAN_REQUEST && this.lastFriendshipStatus == GraphQLFriendshipStatus.OUTGOING_REQUEST;
    }

    private boolean isDeclinedRequest(GraphQLFriendshipStatus state) {
        return state == GraphQLFriendshipStatus.CAN_REQUEST && this.lastFriendshipStatus == GraphQLFriendshipStatus.INCOMING_REQUEST;
    }

    private boolean isRemovedFriend(GraphQLFriendshipStatus state) {
        return state == GraphQLFriendshipStatus.CAN_REQUEST && this.lastFriendshipStatus == GraphQLFriendshipStatus.ARE_FRIENDS;
    }

    /**
     * Skips the notification when no view callback was given.
     */
    private void notifyViewCallback() {
        if (this.viewCallback != null) {
            this.viewCallback.onFriendingStateChanged();
        }
    }
}
