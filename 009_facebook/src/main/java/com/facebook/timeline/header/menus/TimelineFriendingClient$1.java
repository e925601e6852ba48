/*
 * Callback for a friend request sent from the timeline header: it confirms the outgoing request on
 * success and rolls the header back on failure.
 */
package com.facebook.timeline.header.menus;

import com.facebook.R;
import com.facebook.friends.controllers.FriendingExceptionHandler;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.google.common.util.concurrent.FutureCallback;

class TimelineFriendingClient$1 implements FutureCallback<Void> {
    final TimelineFriendingClient client;
    final long userId;

    TimelineFriendingClient$1(TimelineFriendingClient timelineFriendingClient, long userId) {
        this.client = timelineFriendingClient;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Void result) {
        applyOutgoingRequestStatus();
    }

    private void applyOutgoingRequestStatus() {
        // Reposts OUTGOING_REQUEST with isOptimistic false, confirming the status that
        // sendFriendRequest posted optimistically.
        this.client.postFriendshipStatusChanged(this.userId, GraphQLFriendshipStatus.OUTGOING_REQUEST, false);
    }

    @Override
    public void onFailure(Throwable t) {
        // Resets the header to CAN_REQUEST and notifies the view, reports the error unless
        // suppressErrors is set, then refetches the header in every failure case.
        this.client.headerUserData.setFriendshipStatus(GraphQLFriendshipStatus.CAN_REQUEST);
        this.client.notifyViewCallback();
        if (!this.client.suppressErrors) {
            this.client.friendingExceptionHandler.get().handleException(t, R.string.timeline_friend_request_failed);
        }
        this.client.dataFetcher.getHeaderFetcher().refetch();
    }
}
