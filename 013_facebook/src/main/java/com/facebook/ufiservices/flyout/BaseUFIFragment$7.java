/*
 * Handles the result of a request to edit a comment, holding the comment before and after the
 * edit. On success, if feedback, collection and adapter all exist, the edited comment goes into
 * the feedback through the mutator and into the collection, the list is redrawn, and fresh data is
 * fetched. On failure the error is shown, the original comment's edit-pending flag is cleared, and
 * an edit-failed event is sent.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;
import com.google.common.base.Strings;

class BaseUFIFragment$7 extends OperationResultFutureCallback {
    final GraphQLComment originalComment;
    final GraphQLComment editedComment;
    final BaseUFIFragment fragment;

    BaseUFIFragment$7(BaseUFIFragment baseUFIFragment, GraphQLComment originalComment, GraphQLComment editedComment) {
        this.fragment = baseUFIFragment;
        this.originalComment = originalComment;
        this.editedComment = editedComment;
    }

    public void onSuccessfulResult(OperationResult operationResult) {
        // If any of the three is null, nothing is updated and no fetch starts.
        if (this.fragment.feedback != null && this.fragment.commentCollection != null && this.fragment.commentsAdapter != null) {
            // The mutator returns new feedback that replaces the field, so the collection has to
            // be updated on its own to stay in step.
            this.fragment.feedback = this.fragment.feedbackMutator.editComment(this.fragment.feedback, this.editedComment);
            this.fragment.commentCollection.updateComment(this.editedComment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
            // A comment without an id can't be fetched alone, so an id that is null or "" reloads
            // the whole feedback instead.
            if (Strings.isNullOrEmpty(this.editedComment.getId())) {
                this.fragment.fetchFeedbackData();
            } else {
                this.fragment.fetchComment(this.editedComment.getId());
            }
        }
    }

    public void onServiceException(ServiceException serviceException) {
        this.fragment.showServiceError(serviceException);
        if (this.fragment.commentsAdapter != null) {
            // This undoes the pending flag set by CommentEditDoneEventSubscriber, so the comment
            // leaves its pending state.
            this.fragment.commentCollection.setEditPending(this.originalComment, false);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
        // The event uses the original comment's feedback id.
        this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventsBuilder.buildCommentEvent("feed_flyout_comment_edit_failed", this.originalComment.getFeedback().getId(), this.fragment.analyticsTag));
    }
}
