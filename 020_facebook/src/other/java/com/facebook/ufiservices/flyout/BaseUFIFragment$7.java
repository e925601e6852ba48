/*
 * Completion callback for a comment-delete operation. Both outcomes dismiss the progress dialog
 * and close the fragment's action timer. On failure it shows the service error and logs an
 * analytics event keyed by the comment's feedback ID. On success it removes the comment from the
 * list, runs the fragment's deletion hook and reloads the feedback.
 */
package com.facebook.ufiservices.flyout;

import android.support.v4.app.DialogFragment;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;

class BaseUFIFragment$7 extends OperationResultFutureCallback {
    final BaseUFIFragment fragment;
    final DialogFragment dialog;
    final GraphQLComment comment;

    BaseUFIFragment$7(BaseUFIFragment baseUFIFragment, DialogFragment dialogFragment, GraphQLComment graphQLComment) {
        this.fragment = baseUFIFragment;
        this.dialog = dialogFragment;
        this.comment = graphQLComment;
    }


    public void onServiceException(ServiceException exception) {
        this.dialog.dismiss();
        // A start time of 0 means no timed action is open. For example, a start of 1000 and a
        // clock reading of 1250 records 250. Resetting the start to 0 keeps a later callback from
        // recording the same action a second time.
        if (this.fragment.actionStartTime != 0) {
            this.fragment.actionTimer.record(this.fragment.clock.now() - this.fragment.actionStartTime);
            this.fragment.actionStartTime = 0;
        }
        BaseUFIFragment.showServiceError(this.fragment, exception);
        this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventFactory.createEvent("feed_flyout_comment_delete_failed", this.comment.getFeedback().getId(), this.fragment.trackingSource));
    }

    public void onSuccessfulResult(OperationResult result) {
        this.dialog.dismiss();
        // This flag is set before the adapter check, so it holds even when no list exists.
        this.fragment.commentDeleted = true;
        if (this.fragment.actionStartTime != 0) {
            this.fragment.actionTimer.record(this.fragment.clock.now() - this.fragment.actionStartTime);
            this.fragment.actionStartTime = 0;
        }
        if (this.fragment.commentsAdapter != null) {
            this.fragment.commentsAdapter.removeComment(this.comment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
        // The hook and the refresh run after the local removal, and they run whether or not an
        // adapter was present.
        this.fragment.onCommentDeleted();
        this.fragment.refreshFeedback();
    }
}
