/*
 * Callback for cancelling an outgoing friend request: it confirms CAN_REQUEST on success, and on
 * failure refetches the header unless cancelled and shows a toast.
 */
package com.facebook.timeline.header.menus;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

class TimelineFriendingClient$4 implements FutureCallback<Void> {
    final long userId;
    final TimelineFriendingClient client;

    TimelineFriendingClient$4(TimelineFriendingClient timelineFriendingClient, long userId) {
        this.client = timelineFriendingClient;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Void result) {
        applyCancelledStatus();
    }

    private void applyCancelledStatus() {
        // Reposts the optimistic CAN_REQUEST from cancelFriendRequest with isOptimistic false.
        this.client.postFriendshipStatusChanged(this.userId, GraphQLFriendshipStatus.CAN_REQUEST, false);
    }

    @Override
    public void onFailure(Throwable t) {
        // Cancellation skips the refetch, but the cancel-failed toast is shown for every failure.
        if (!(t instanceof CancellationException)) {
            this.client.dataFetcher.getHeaderFetcher().refetch();
        }
        this.client.toaster.get().show(new ToastBuilder(R.string.timeline_cancel_friend_request_failed));
    }
}
