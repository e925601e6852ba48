/*
 * Callback for the follow or unfollow call made by updateSubscribeStatus. On success it either
 * finishes or chains the see-first call, and that call completes the same future. On failure it
 * posts the previous statuses, flips the primary status back, shows a toast and fails the future.
 */
package com.facebook.timeline.header.menus;

import com.facebook.R;
import com.facebook.friends.events.FriendingEvents;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.CancellationException;

class TimelineFriendingClient$5 implements FutureCallback<Void> {
    /**
     * Secondary status that updateSubscribeStatus derived and wrote to the header before the call.
     */
    final GraphQLSecondarySubscribeStatus secondaryStatus;
    final boolean seeFirst;
    final long profileId;
    final SettableFuture future;
    final boolean subscribe;
    final TimelineFriendingClient client;

    TimelineFriendingClient$5(TimelineFriendingClient timelineFriendingClient, GraphQLSecondarySubscribeStatus graphQLSecondarySubscribeStatus, boolean seeFirst, long profileId, SettableFuture settableFuture, boolean subscribe) {
        this.client = timelineFriendingClient;
        this.secondaryStatus = graphQLSecondarySubscribeStatus;
        this.seeFirst = seeFirst;
        this.profileId = profileId;
        this.future = settableFuture;
        this.subscribe = subscribe;
    }

    @Override
    public void onSuccess(Void result) {
        onStatusUpdated(result);
    }

    private void onStatusUpdated(Void result) {
        // The client's cached secondary status still holds the value from before the update, so
        // equality means no see-first call is needed. Example: cached REGULAR_FOLLOW with seeFirst
        // false derives REGULAR_FOLLOW, so the future completes here.
        if (this.client.secondarySubscribeStatus == this.secondaryStatus) {
            this.client.dataFetcher.getHeaderFetcher().refetch();
            this.client.loadSubscribeStatuses();
            this.future.set(result);
            return;
        }
        this.client.updateSecondarySubscribeStatus(this.seeFirst, this.profileId, this.future);
    }

    @Override
    public void onFailure(Throwable t) {
        // Posts the cached pre-update statuses with isOptimistic false to undo the optimistic
        // event, then flips the header's primary status back. loadSubscribeStatuses runs before
        // the future fails, so any listener sees refreshed cached fields.
        this.client.eventBus.post(new FriendingEvents.SubscribeStatusChangedEvent(this.profileId, this.client.subscribeStatus, this.client.secondarySubscribeStatus, false));
        this.client.toggleSubscribeStatusLocally();
        if (!(t instanceof CancellationException)) {
            this.client.dataFetcher.getHeaderFetcher().refetch();
        }
        int messageResId = this.subscribe ? R.string.timeline_subscribe_failed : R.string.timeline_unsubscribe_failed;
        this.client.toaster.get().show(new ToastBuilder(messageResId));
        this.client.loadSubscribeStatuses();
        this.future.setException(t);
    }
}
