/*
 * Follows one review post made from the reaction dialog. A progress dialog is shown when the post
 * starts and closed if it fails or is cancelled. On success the reaction query for the session is
 * fetched again, and the nested callback closes the dialog.
 */
package com.facebook.reaction.intent;

import android.app.ProgressDialog;

import com.facebook.R;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.reaction.fragment.ReactionDialogFragment;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler$PostReviewCallbackBase;

class ReactionReviewUpdateHandler$1 extends ReviewComposerLauncherAndHandler$PostReviewCallbackBase {
    final String sessionId;
    final ReactionDialogFragment fragment;
    final ReactionReviewUpdateHandler handler;
    /**
     * Stays null until onPostStarted runs, which is why the failure and cancel paths check for
     * null.
     */
    ProgressDialog progressDialog;

    ReactionReviewUpdateHandler$1(ReactionReviewUpdateHandler reactionReviewUpdateHandler, ReactionDialogFragment reactionDialogFragment, String sessionId) {
        this.handler = reactionReviewUpdateHandler;
        this.sessionId = sessionId;
        this.fragment = reactionDialogFragment;
    }

    @Override
    public void onPostStarted() {
        // An indeterminate dialog that the user cannot cancel, titled and worded from the
        // handler's resources.
        this.progressDialog = ProgressDialog.show(this.fragment.getContext(), this.handler.resources.getString(R.string.review_progress_title), this.handler.resources.getString(R.string.review_post_progress), true, false);
    }

    @Override
    public void onPostFailed(Exception exception) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onPostCancelled() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onPostSucceeded(OperationResult operationResult) {
        // The dialog is not dismissed here; it stays up until the nested callback receives the
        // fetch result or a failure.
        this.handler.reactionUtil.fetchReactionQuery(this.sessionId, new ReactionReviewUpdateHandler$1$1(this));
    }
}
