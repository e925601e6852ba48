/*
 * Applies an edited comment that arrives by event, with the same three steps as the single-comment
 * fetch callback: replace it in the feedback through the mutator, update the collection, and
 * redraw the list.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentFetchFinishedEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$EditedCommentFetchFinishedEvent;

class BaseUFIFragment$CommentFetchFinishedEventSubscriber extends FlyoutEvents$CommentFetchFinishedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentFetchFinishedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$EditedCommentFetchFinishedEvent editedCommentFetchFinishedEvent) {
        // The guard skips everything when the feedback, collection or adapter is null, so the
        // event is then lost.
        if (this.fragment.feedback != null && this.fragment.commentCollection != null && this.fragment.commentsAdapter != null) {
            // The feedback field is replaced with the mutator's result before the collection
            // changes, so both hold the edited comment.
            this.fragment.feedback = this.fragment.feedbackMutator.editComment(this.fragment.feedback, editedCommentFetchFinishedEvent.comment);
            this.fragment.commentCollection.updateComment(editedCommentFetchFinishedEvent.comment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
    }
}
