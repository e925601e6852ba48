/*
 * Handles the result of a request to delete a comment, using the dialog and comment given at
 * construction. Both outcomes dismiss the dialog first, then record latency from the fragment's
 * lastActionTime and reset it. On success the comment is removed from the adapter, the empty
 * placeholder may be shown, and the feedback is reloaded. On failure the error is shown and a
 * delete-failed analytics event is sent.
 */
package com.facebook.ufiservices.flyout;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.model.GraphQLComment;

class BaseUFIFragment$5 extends OperationResultFutureCallback {
    final GraphQLComment comment;
    final DialogFragment dialog;
    final BaseUFIFragment fragment;

    BaseUFIFragment$5(BaseUFIFragment baseUFIFragment, DialogFragment dialogFragment, GraphQLComment graphQLComment) {
        this.fragment = baseUFIFragment;
        this.dialog = dialogFragment;
        this.comment = graphQLComment;
    }

    public void onSuccessfulResult(OperationResult operationResult) {
        // Dismissing first means the dialog closes even if a later step throws.
        this.dialog.dismiss();
        this.fragment.pendingCommentRefresh = true;
        // Log how long the pending comment action took
        if (this.fragment.lastActionTime != 0L) {
            // Zero means no timing is running, so each action is logged once; for example, a start
            // of 5000 and a now of 5320 logs 320 and then clears the field.
            this.fragment.interactionLogger.logLatency(this.fragment.monotonicClock.now() - this.fragment.lastActionTime);
            this.fragment.lastActionTime = 0L;
        }
        // When the adapter is null, the removal and refresh are skipped, but the count check below
        // still reads commentCollection.
        if (this.fragment.commentsAdapter != null) {
            this.fragment.commentsAdapter.removeComment(this.comment);
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
        // The placeholder appears once the removal leaves the collection empty.
        if (this.fragment.commentCollection.getCount() == 0) {
            this.fragment.noCommentsPlaceholder.setVisibility(View.VISIBLE);
        }
        // After the local removal, the feedback data is fetched again through the fragment.
        this.fragment.fetchFeedbackData();
    }

    public void onServiceException(ServiceException serviceException) {
        this.dialog.dismiss();
        // The failure path does the same latency log and reset, so failed deletes are timed too.
        if (this.fragment.lastActionTime != 0L) {
            this.fragment.interactionLogger.logLatency(this.fragment.monotonicClock.now() - this.fragment.lastActionTime);
            this.fragment.lastActionTime = 0L;
        }
        this.fragment.showServiceError(serviceException);
        // The event carries the id of the comment's feedback, not the comment's own id; the cast
        // expects the builder to return a HoneyAnalyticsEvent.
        this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventsBuilder.buildCommentEvent("feed_flyout_comment_delete_failed", this.comment.getFeedback().getId(), this.fragment.analyticsTag));
    }
}
