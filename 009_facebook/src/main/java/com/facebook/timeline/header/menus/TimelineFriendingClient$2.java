/*
 * Callback for a reply to a friend request: on success it confirms the status chosen by
 * respondToFriendRequest, and on failure it reloads the header and shows a toast.
 */
package com.facebook.timeline.header.menus;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

class TimelineFriendingClient$2 implements FutureCallback<Void> {
    final GraphQLFriendshipStatus status;
    final long userId;
    final TimelineFriendingClient client;

    TimelineFriendingClient$2(TimelineFriendingClient timelineFriendingClient, long userId, GraphQLFriendshipStatus graphQLFriendshipStatus) {
        this.client = timelineFriendingClient;
        this.status = graphQLFriendshipStatus;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Void result) {
        applyResponseStatus();
    }

    private void applyResponseStatus() {
        // Posts the same status that was sent optimistically, now with isOptimistic false.
        this.client.postFriendshipStatusChanged(this.userId, this.status, false);
    }

    @Override
    public void onFailure(Throwable t) {
        // Nothing is reverted locally here; the header is reloaded with false, and the toast
        // appears for any failure, cancellation included.
        this.client.dataFetcher.reloadHeader(false);
        this.client.toaster.get().show(new ToastBuilder(R.string.timeline_respond_to_friend_request_failed));
    }
}
