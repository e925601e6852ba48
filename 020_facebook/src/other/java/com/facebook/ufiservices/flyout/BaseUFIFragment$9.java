/*
 * Completion callback for a comment-edit operation. It keeps both the original and the edited
 * comment. A failure clears the edit-pending flag that was set when the edit was submitted, then
 * logs. A success writes the edited comment into the fragment's feedback and comment store. It
 * then fetches the server copy of that single comment when it has an ID, or reloads the whole
 * feedback when it does not.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;
import com.google.common.base.Strings;

class BaseUFIFragment$9 extends OperationResultFutureCallback {
    final BaseUFIFragment fragment;
    final GraphQLComment originalComment;
    final GraphQLComment editedComment;

    BaseUFIFragment$9(BaseUFIFragment baseUFIFragment, GraphQLComment graphQLComment, GraphQLComment graphQLComment2) {
        this.fragment = baseUFIFragment;
        this.originalComment = graphQLComment;
        this.editedComment = graphQLComment2;
    }


    public void onServiceException(ServiceException exception) {
        BaseUFIFragment.showServiceError(this.fragment, exception);
        // The pending flag is cleared only when an adapter exists; without one, the store keeps
        // the comment marked as pending.
        if (this.fragment.commentsAdapter != null) {
            this.fragment.commentStore.setEditPending(this.originalComment, false);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
        this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventFactory.createEvent("feed_flyout_comment_edit_failed", this.originalComment.getFeedback().getId(), this.fragment.trackingSource));
    }

    public void onSuccessfulResult(OperationResult result) {
        // All three of feedback, store and adapter must be non-null. If any is missing, the
        // successful result is dropped without any local update or refetch.
        if (!(this.fragment.feedback == null || this.fragment.commentStore == null || this.fragment.commentsAdapter == null)) {
            // The mutator returns the feedback, so the result is assigned back to the fragment
            // field.
            this.fragment.feedback = this.fragment.feedbackMutator.replaceComment(this.fragment.feedback, this.editedComment);
            this.fragment.commentStore.updateComment(this.editedComment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
            // Strings.isNullOrEmpty treats null and "" the same. Either way there is no ID to
            // fetch a single comment by, so the whole feedback is refreshed.
            if (Strings.isNullOrEmpty(this.editedComment.getId())) {
                this.fragment.refreshFeedback();
            } else {
                BaseUFIFragment.fetchEditedComment(this.fragment, this.editedComment.getId());
            }
        }
    }
}
