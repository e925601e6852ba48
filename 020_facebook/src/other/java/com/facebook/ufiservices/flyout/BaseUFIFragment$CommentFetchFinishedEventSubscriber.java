/*
 * Applies a freshly fetched edited comment. It replaces the comment inside the fragment's
 * feedback, updates the comment store and redraws the list. These are the same three steps the
 * edit callback in BaseUFIFragment$9 runs before it starts this fetch.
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
        // If feedback, store or adapter is null, the fetched comment is discarded and nothing is
        // updated.
        if (!(this.fragment.feedback == null || this.fragment.commentStore == null || this.fragment.commentsAdapter == null)) {
            this.fragment.feedback = this.fragment.feedbackMutator.replaceComment(this.fragment.feedback, editedCommentFetchFinishedEvent.comment);
            this.fragment.commentStore.updateComment(editedCommentFetchFinishedEvent.comment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
    }
}
