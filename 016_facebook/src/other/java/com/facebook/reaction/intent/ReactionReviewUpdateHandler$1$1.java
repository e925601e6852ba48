/*
 * Receives the result of the reaction query re-fetched after a review post succeeds, and closes
 * out the post's progress dialog.
 */
package com.facebook.reaction.intent;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.ui.toaster.ToastBuilder;

class ReactionReviewUpdateHandler$1$1 extends AbstractDisposableFutureCallback {
    final ReactionReviewUpdateHandler$1 callback;

    ReactionReviewUpdateHandler$1$1(ReactionReviewUpdateHandler$1 callback) {
        this.callback = callback;
    }

    /**
     * The fragment is updated with the fetched unit first, then the dialog is closed, then a toast
     * is shown.
     */
    protected void onSuccessfulResult(Object result) {
        ReactionReviewUpdateHandler.handleReactionResult(this.callback.handler, this.callback.fragment, (GraphQLResult) result);
        this.callback.progressDialog.dismiss();
        this.callback.handler.toaster.show(new ToastBuilder(R.string.review_post_success));
    }

    /**
     * On failure the fragment is not updated, but the dialog is still dismissed and a toast is
     * shown.
     */
    protected void onNonCancellationFailure(Throwable throwable) {
        this.callback.progressDialog.dismiss();
        this.callback.handler.toaster.show(new ToastBuilder(R.string.review_post_success));
    }
}
