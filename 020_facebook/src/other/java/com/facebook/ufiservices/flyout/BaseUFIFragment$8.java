/*
 * Completion callback for a ban-user operation. Both outcomes dismiss the dialog and close the
 * action timer. A failure shows the error and logs a ban-failed event with the comment's feedback
 * ID. A success shows a toast naming the comment's author, runs the fragment's ban hook and then
 * deletes the banned user's comment as a follow-up operation.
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

class BaseUFIFragment$8 extends OperationResultFutureCallback {
    final BaseUFIFragment fragment;
    final DialogFragment dialog;
    final GraphQLComment comment;

    BaseUFIFragment$8(BaseUFIFragment baseUFIFragment, DialogFragment dialogFragment, GraphQLComment graphQLComment) {
        this.fragment = baseUFIFragment;
        this.dialog = dialogFragment;
        this.comment = graphQLComment;
    }


    public void onServiceException(ServiceException exception) {
        this.dialog.dismiss();
        if (this.fragment.actionStartTime != 0) {
            this.fragment.actionTimer.record(this.fragment.clock.now() - this.fragment.actionStartTime);
            this.fragment.actionStartTime = 0;
        }
        BaseUFIFragment.showServiceError(this.fragment, exception);
        this.fragment.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.fragment.eventFactory.createEvent("feed_flyout_ban_user_failed", this.comment.getFeedback().getId(), this.fragment.trackingSource));
    }

    public void onSuccessfulResult(OperationResult result) {
        this.dialog.dismiss();
        // The timer is closed before deleteComment starts, so the ban's duration is recorded
        // separately from the delete that follows.
        if (this.fragment.actionStartTime != 0) {
            this.fragment.actionTimer.record(this.fragment.clock.now() - this.fragment.actionStartTime);
            this.fragment.actionStartTime = 0;
        }
        Toaster.show(this.fragment.appContext, this.fragment.a(R.string.ufiservices_user_banned, new Object[]{this.comment.getAuthor().getName()}));
        this.fragment.onUserBanned();
        // A successful ban always chains into deleting the comment that triggered it.
        BaseUFIFragment.deleteComment(this.fragment, this.comment);
    }
}
