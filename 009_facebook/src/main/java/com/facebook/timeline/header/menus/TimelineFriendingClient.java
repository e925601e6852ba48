/*
 * Drives the friend and follow actions of a timeline header. Each friending action first posts an
 * optimistic FriendshipStatusChangedEvent, then calls FriendingClient with a callback from $1–$4
 * on the UI-thread executor, and that callback confirms the status or rolls it back. Follow
 * changes write the header data, notify the view and post an optimistic
 * SubscribeStatusChangedEvent. They then run the subscribe call, the see-first call or both
 * through $5 and $6, and return a future that settles when that chain ends. subscribeStatus and
 * secondarySubscribeStatus hold the header's values from before an update and are refreshed after
 * each outcome.
 */
package com.facebook.timeline.header.menus;

import com.facebook.common.executors.ForUiThread;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.friends.constants.FriendRequestHowFound;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendRequestResponse;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.friends.constants.RemoveFriendRef;
import com.facebook.friends.controllers.FriendingExceptionHandler;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.friends.events.FriendingEvents;
import com.facebook.graphql.calls.ActorSubscribeInputData;
import com.facebook.graphql.calls.ActorUnsubscribeInputData;
import com.facebook.graphql.calls.ProfileUpdateSecondarySubscribeStatusInputData;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.timeline.cache.TimelineUserDataCleaner;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.ui.toaster.Toaster;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineFriendingClient {
    /**
     * The package-visible fields are read directly by the callback classes $1–$6.
     */
    final Lazy<FriendingExceptionHandler> friendingExceptionHandler;
    private final TimelineContext timelineContext;
    final TimelineHeaderUserData headerUserData;
    final TimelineDataFetcher dataFetcher;
    final Lazy<Toaster> toaster;
    final FriendingEventBus eventBus;
    final Provider<TimelineUserDataCleaner> userDataCleanerProvider;
    /**
     * Cached primary status; updateSubscribeStatus compares the new status against it to decide
     * whether a subscribe or unsubscribe call is needed.
     */
    GraphQLSubscribeStatus subscribeStatus;
    /**
     * Cached secondary status, used to derive the new one in updateSubscribeStatus, compared in $5
     * and read by updateSubscribe.
     */
    GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    /**
     * When true, a failed friend request skips the exception handler in $1, but the header is
     * still rolled back and refetched.
     */
    boolean suppressErrors = false;
    /**
     * Every FriendingClient callback is run on this UI-thread executor.
     */
    private final Executor executor;
    private final Lazy<FriendingClient> friendingClient;
    private final TimelineFriendingClient$ViewCallback viewCallback;

    @Inject
    public TimelineFriendingClient(
            Lazy<FriendingClient> friendingClient,
            Lazy<FriendingExceptionHandler> friendingExceptionHandler,
            @Assisted TimelineContext timelineContext,
            @Assisted TimelineHeaderUserData headerUserData,
            @Assisted TimelineDataFetcher dataFetcher,
            @Assisted TimelineFriendingClient$ViewCallback viewCallback,
            Lazy<Toaster> toaster,
            Provider<TimelineUserDataCleaner> userDataCleanerProvider,
            FriendingEventBus eventBus,
            @ForUiThread Executor executor) {
        // Only friendingClient, headerUserData and dataFetcher are null-checked; viewCallback may
        // be null, and notifyViewCallback allows for that.
        this.friendingClient = Preconditions.checkNotNull(friendingClient);
        this.friendingExceptionHandler = friendingExceptionHandler;
        this.timelineContext = timelineContext;
        this.viewCallback = viewCallback;
        this.headerUserData = Preconditions.checkNotNull(headerUserData);
        this.dataFetcher = Preconditions.checkNotNull(dataFetcher);
        this.toaster = toaster;
        this.eventBus = eventBus;
        this.userDataCleanerProvider = userDataCleanerProvider;
        this.executor = executor;
        // Seeds the cached statuses from the header, so the first updateSubscribeStatus call has a
        // baseline to compare against.
        loadSubscribeStatuses();
    }

    public final FriendingClient getFriendingClient() {
        return this.friendingClient.get();
    }

    public final void sendFriendRequest(final long userId, FriendRequestHowFound friendRequestHowFound,
            FriendRequestMakeRef friendRequestMakeRef) {
        // The optimistic event is posted before the request is issued; $1 later confirms it or
        // rolls back.
        postFriendshipStatusChanged(userId, GraphQLFriendshipStatus.OUTGOING_REQUEST, true);
        Futures.addCallback(
                this.friendingClient.get().sendFriendRequest(userId, friendRequestHowFound, null, friendRequestMakeRef),
                new TimelineFriendingClient$1(this, userId), this.executor);
    }

    public final void respondToFriendRequest(final long userId, final FriendRequestResponse friendRequestResponse,
            FriendRequestResponseRef friendRequestResponseRef) {
        final GraphQLFriendshipStatus graphQLFriendshipStatus;
        // CONFIRM maps to ARE_FRIENDS and any other response maps to CAN_REQUEST; that status is
        // posted now and again by $2 on success.
        boolean isConfirm = friendRequestResponse == FriendRequestResponse.CONFIRM;
        if (isConfirm) {
            graphQLFriendshipStatus = GraphQLFriendshipStatus.ARE_FRIENDS;
        } else {
            graphQLFriendshipStatus = GraphQLFriendshipStatus.CAN_REQUEST;
        }
        postFriendshipStatusChanged(userId, graphQLFriendshipStatus, true);
        Futures.addCallback(
                this.friendingClient.get().respondToFriendRequest(userId, friendRequestResponse,
                        friendRequestResponseRef),
                new TimelineFriendingClient$2(this, userId, graphQLFriendshipStatus), this.executor);
    }

    public final void removeFriend(final long userId) {
        // Posts an optimistic CAN_REQUEST, then removes the friend with the PROFILE_BUTTON ref; $3
        // handles the outcome.
        postFriendshipStatusChanged(userId, GraphQLFriendshipStatus.CAN_REQUEST, true);
        Futures.addCallback(
                this.friendingClient.get().removeFriend(userId, RemoveFriendRef.PROFILE_BUTTON),
                new TimelineFriendingClient$3(this, userId), this.executor);
    }

    public final void cancelFriendRequest(final long userId, FriendRequestCancelRef friendRequestCancelRef) {
        // Uses the same optimistic-then-confirm pattern as removeFriend, with $4 handling the
        // result.
        postFriendshipStatusChanged(userId, GraphQLFriendshipStatus.CAN_REQUEST, true);
        Futures.addCallback(this.friendingClient.get().cancelFriendRequest(userId, friendRequestCancelRef),
                new TimelineFriendingClient$4(this, userId), this.executor);
    }

    /**
     * Called from the constructor and after every follow outcome in $5 and $6 to re-sync the
     * cached fields with the header.
     */
    final void loadSubscribeStatuses() {
        this.subscribeStatus = this.headerUserData.getSubscribeStatus();
        this.secondarySubscribeStatus = this.headerUserData.getSecondarySubscribeStatus();
    }

    public final ListenableFuture<Void> updateSubscribeStatus(boolean subscribe, boolean seeFirst) {
        GraphQLSecondarySubscribeStatus graphQLSecondarySubscribeStatus;
        final GraphQLSubscribeStatus graphQLSubscribeStatus;
        if (subscribe) {
            graphQLSubscribeStatus = GraphQLSubscribeStatus.IS_SUBSCRIBED;
        } else {
            graphQLSubscribeStatus = GraphQLSubscribeStatus.CAN_SUBSCRIBE;
        }
        // Three cases: seeFirst requested while not cached as SEE_FIRST gives SEE_FIRST; cached
        // not SEE_FIRST, or SEE_FIRST kept, keeps the cached value; cached SEE_FIRST with seeFirst
        // false gives REGULAR_FOLLOW.
        if (seeFirst && this.secondarySubscribeStatus != GraphQLSecondarySubscribeStatus.SEE_FIRST) {
            graphQLSecondarySubscribeStatus = GraphQLSecondarySubscribeStatus.SEE_FIRST;
        } else if (this.secondarySubscribeStatus != GraphQLSecondarySubscribeStatus.SEE_FIRST
                || seeFirst) {
            graphQLSecondarySubscribeStatus = this.secondarySubscribeStatus;
        } else {
            graphQLSecondarySubscribeStatus = GraphQLSecondarySubscribeStatus.REGULAR_FOLLOW;
        }
        // The header is written and the view notified before any server call, while the cached
        // fields still hold the old values for the comparisons below.
        this.headerUserData.setSecondarySubscribeStatus(graphQLSecondarySubscribeStatus);
        this.headerUserData.setSubscribeStatus(graphQLSubscribeStatus);
        notifyViewCallback();
        // The profile id comes from timelineContext, not from an argument.
        final long profileId = this.timelineContext.getProfileId();
        final SettableFuture settableFuture = SettableFuture.create();
        this.eventBus.post(new FriendingEvents.SubscribeStatusChangedEvent(profileId, graphQLSubscribeStatus,
                graphQLSecondarySubscribeStatus, true));
        // With the primary status unchanged, only the see-first call runs and is handled by $6,
        // even when the secondary status is also unchanged.
        if (this.subscribeStatus == graphQLSubscribeStatus) {
            // Only the secondary status changed, so skip the subscribe call
            updateSecondarySubscribeStatus(seeFirst, profileId, settableFuture);
        } else {
            // The id is sent as a string with PROFILE location; $5 receives the derived secondary
            // status so it can decide whether the see-first call must follow.
            Futures.addCallback(subscribe
                    ? this.friendingClient.get().subscribe(String.valueOf(profileId),
                    ActorSubscribeInputData.SubscribeLocation.PROFILE)
                    : this.friendingClient.get().unsubscribe(String.valueOf(profileId),
                    ActorUnsubscribeInputData.SubscribeLocation.PROFILE),
                    new TimelineFriendingClient$5(this, graphQLSecondarySubscribeStatus, seeFirst, profileId,
                            settableFuture, subscribe),
                    this.executor);
        }
        return settableFuture;
    }

    /**
     * Writes both statuses to the header and notifies the view, with no server call, event or
     * cache refresh. Here seeFirst false always gives REGULAR_FOLLOW, whereas
     * updateSubscribeStatus may keep the cached value.
     */
    public final void applySubscribeStatus(boolean subscribe, boolean seeFirst) {
        GraphQLSubscribeStatus graphQLSubscribeStatus;
        if (subscribe) {
            graphQLSubscribeStatus = GraphQLSubscribeStatus.IS_SUBSCRIBED;
        } else {
            graphQLSubscribeStatus = GraphQLSubscribeStatus.CAN_SUBSCRIBE;
        }
        this.headerUserData.setSubscribeStatus(graphQLSubscribeStatus);
        if (seeFirst) {
            this.headerUserData.setSecondarySubscribeStatus(GraphQLSecondarySubscribeStatus.SEE_FIRST);
        } else {
            this.headerUserData.setSecondarySubscribeStatus(
                    GraphQLSecondarySubscribeStatus.REGULAR_FOLLOW);
        }
        notifyViewCallback();
    }

    /**
     * The header's follow button: follows or unfollows the profile as updateSubscribeStatus does,
     * keeping whether it is seen first.
     */
    public final ListenableFuture<Void> updateSubscribe(long userId, GraphQLSubscribeStatus status) {
        // Example: IS_SUBSCRIBED with SEE_FIRST cached calls updateSubscribeStatus(true, true).
        return updateSubscribeStatus(status == GraphQLSubscribeStatus.IS_SUBSCRIBED,
                this.secondarySubscribeStatus == GraphQLSecondarySubscribeStatus.SEE_FIRST);
    }

    /**
     * The new status is picked from seeFirst alone, as SEE_FIRST or REGULAR_FOLLOW. Called
     * directly by updateSubscribeStatus or chained from $5, and $6 settles settableFuture.
     */
    void updateSecondarySubscribeStatus(final boolean seeFirst, final long profileId,
            final SettableFuture<Void> settableFuture) {
        Futures.addCallback(seeFirst
                ? this.friendingClient.get().changeSecondarySubscribeStatus(
                String.valueOf(profileId),
                ProfileUpdateSecondarySubscribeStatusInputData.NewStatus.SEE_FIRST,
                ProfileUpdateSecondarySubscribeStatusInputData.Location.PROFILE)
                : this.friendingClient.get().changeSecondarySubscribeStatus(
                String.valueOf(profileId),
                ProfileUpdateSecondarySubscribeStatusInputData.NewStatus.REGULAR_FOLLOW,
                ProfileUpdateSecondarySubscribeStatusInputData.Location.PROFILE),
                new TimelineFriendingClient$6(this, settableFuture), this.executor);
    }

    /**
     * Flips only the header's primary status; $5 uses this to undo a failed follow or unfollow.
     */
    final void toggleSubscribeStatusLocally() {
        GraphQLSubscribeStatus currentStatus = this.headerUserData.getSubscribeStatus();
        this.headerUserData.setSubscribeStatus(
                currentStatus == GraphQLSubscribeStatus.IS_SUBSCRIBED
                        ? GraphQLSubscribeStatus.CAN_SUBSCRIBE : GraphQLSubscribeStatus.IS_SUBSCRIBED);
        notifyViewCallback();
    }

    /**
     * With a null viewCallback, state changes are simply not reported.
     */
    final void notifyViewCallback() {
        if (this.viewCallback != null) {
            this.viewCallback.onFriendingStateChanged();
        }
    }

    /**
     * isOptimistic is true when posted before a server call and false when $1–$4 confirm it.
     */
    void postFriendshipStatusChanged(long userId, GraphQLFriendshipStatus status, boolean isOptimistic) {
        this.eventBus.post(new FriendingEvents.FriendshipStatusChangedEvent(userId, status, isOptimistic));
    }

    public final void setSuppressErrors(boolean suppressErrors) {
        this.suppressErrors = suppressErrors;
    }
}
