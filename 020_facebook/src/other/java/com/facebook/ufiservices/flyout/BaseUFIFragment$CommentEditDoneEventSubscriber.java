/*
 * Submits a finished comment edit. When the event carries a new body, it starts the edit operation
 * and marks the comment edit-pending in the store. A null body leaves the comment unchanged.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentEditDoneEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditDoneEventSubscriber;

class BaseUFIFragment$CommentEditDoneEventSubscriber extends FlyoutEvents$CommentEditDoneEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentEditDoneEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentEditDoneEvent commentEditDoneEvent) {
        if (commentEditDoneEvent.newBody != null) {
            BaseUFIFragment.editComment(this.fragment, commentEditDoneEvent.comment, commentEditDoneEvent.newBody);
            // The flag is set after the edit is started. The failure path in BaseUFIFragment$9
            // clears it again.
            this.fragment.commentStore.setEditPending(commentEditDoneEvent.comment, true);
        }
    }
}
