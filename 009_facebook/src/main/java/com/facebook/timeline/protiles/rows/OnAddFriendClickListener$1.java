/*
 * Receives the result of the friending request that OnAddFriendClickListener.onClick starts,
 * holding the ids, both statuses and the failure message chosen at click time. On success it posts
 * the new status again as a final, non-optimistic event. On failure it rolls the model back to the
 * earlier status, posts that status, and shows a toast with the stored message.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class OnAddFriendClickListener$1 implements FutureCallback<Void> {
    final int toastMessageId;
    final long profileId;
    final GraphQLFriendshipStatus afterStatus;
    final String id;
    final GraphQLFriendshipStatus beforeStatus;
    final OnAddFriendClickListener listener;

    OnAddFriendClickListener$1(OnAddFriendClickListener onAddFriendClickListener, long profileId, GraphQLFriendshipStatus afterStatus, String id, GraphQLFriendshipStatus beforeStatus, int toastMessageId) {
        this.listener = onAddFriendClickListener;
        this.profileId = profileId;
        this.afterStatus = afterStatus;
        this.id = id;
        this.beforeStatus = beforeStatus;
        this.toastMessageId = toastMessageId;
    }

    @Override
    public void onSuccess(@Nullable Void result) {
        confirmStatus();
    }

    private void confirmStatus() {
        // Re-posts the status already applied optimistically, now with isOptimistic false.
        this.listener.notifyStatusChanged(this.profileId, this.afterStatus, false);
    }

    @Override
    public void onFailure(Throwable error) {
        // Rollback updates the model before posting the event, so listeners that read the model
        // see the restored status.
        this.listener.protileModel.updateFriendshipStatus(this.id, this.beforeStatus);
        this.listener.notifyStatusChanged(this.profileId, this.beforeStatus, false);
        // The message id was picked from the status before the click, e.g. a failed cancel shows
        // the cancel-failure text.
        this.listener.lazyToaster.get().show(new ToastBuilder(this.toastMessageId));
    }
}
