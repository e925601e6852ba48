/*
 * Callback for removing a friend from the profile button: it confirms CAN_REQUEST on success, and
 * on failure may clear timeline user data and then shows a toast.
 */
package com.facebook.timeline.header.menus;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.timeline.cache.TimelineUserDataCleaner;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

class TimelineFriendingClient$3 implements FutureCallback<Void> {
    final long userId;
    final TimelineFriendingClient client;

    TimelineFriendingClient$3(TimelineFriendingClient timelineFriendingClient, long userId) {
        this.client = timelineFriendingClient;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Void result) {
        applyRemovedStatus();
    }

    private void applyRemovedStatus() {
        // Reposts the CAN_REQUEST status that removeFriend posted optimistically, now with
        // isOptimistic false.
        this.client.postFriendshipStatusChanged(this.userId, GraphQLFriendshipStatus.CAN_REQUEST, false);
    }

    @Override
    public void onFailure(Throwable t) {
        // A cancelled future skips clearing user data but still shows the failure toast; any other
        // error clears user data tagged "RemoveFriendOnFailure".
        if (!(t instanceof CancellationException)) {
            this.client.userDataCleanerProvider.get().clearUserData("RemoveFriendOnFailure");
        }
        this.client.toaster.get().show(new ToastBuilder(R.string.timeline_remove_friend_failed));
    }
}
