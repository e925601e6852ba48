/*
 * When an edit is finished, starts the edit of the comment with its new text and marks the comment
 * as edit-pending in the collection.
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
        // A null newText means no edit was given, so nothing is started or marked.
        if (commentEditDoneEvent.newText != null) {
            this.fragment.editComment(commentEditDoneEvent.comment, commentEditDoneEvent.newText);
            // The flag is set after editComment is called; the edit callback's failure path clears
            // it again.
            this.fragment.commentCollection.setEditPending(commentEditDoneEvent.comment, true);
        }
    }
}
