/*
 * Handles the result of a request to ban a comment's author, in the same way as the delete
 * callback: dismiss the dialog, then log latency once and clear lastActionTime. On success it
 * shows a toast naming the author, fetches new comments and asks the fragment to remove that
 * user's comments. On failure it shows the error and sends a ban-failed analytics event keyed by
 * the comment's feedback id.
 */
package com.facebook.ufiservices.flyout;

import android.support.v4.app.DialogFragment;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ui.toaster.Toaster;

class BaseUFIFragment$6 extends OperationResultFutureCallback {
    final GraphQLComment comment;
    final DialogFragment dialog;
    final BaseUFIFragment fragment;

    BaseUFIFragment$6(BaseUFIFragment baseUFIFragment, DialogFragment dialogFragment, GraphQLComment graphQLComment) {
        this.fragment = baseUFIFragment;
        this.dialog = dialogFragment;
        this.comment = graphQLComment;
    }

    public void onSuccessfulResult(OperationResult operationResult) {
        this.dialog.dismiss();
        // Log how long the pending ban action took
        if (this.fragment.lastActionTime != 0L) {
            this.fragment.interactionLogger.logLatency(this.fragment.monotonicClock.now() - this.fragment.lastActionTime);
            this.fragment.lastActionTime = 0L;
        }
        // The author's name fills the format argument of the string resource, so the comment's
        // author must be non-null here.
        Toaster.showText(this.fragment.context, this.fragment.getString(R.string.ufiservices_user_banned, new Object[]{this.comment.getAuthor().getName()}));
        // The fetch of new comments is requested before the local removal runs.
        this.fragment.fetchNewComments();
        this.fragment.removeCommentsByUser(this.comment);
    }

    public void onServiceException(ServiceException serviceException) {
        this.dialog.dismiss();
        // As on success, the latency is logged only when a start time is set, and the field is
        // then cleared to zero.
        if (this.fragment.lastActionTime != 0L) {
            this.fragment.interactionLogger.logLatency(this.fragment.monotonicClock.now() - this.fragment.lastActionTime);
            this.fragment.lastActionTime = 0L;
        }
        this.fragment.showServiceError(serviceException);
        this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventsBuilder.buildCommentEvent("feed_flyout_ban_user_failed", this.comment.getFeedback().getId(), this.fragment.analyticsTag));
    }
}
