/*
 * Receives loaded feedback, with two flags set at construction. A non-null result may update the
 * feedback cache (only in the experiment segment), sets up the header as FROM_CACHE with action
 * UNSET, and is handed to onFeedbackLoaded. Pagination update and missing-page-info reporting then
 * run even when the result is null.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackAction;
import com.facebook.ufiservices.event.FlyoutEvents$SetupHeaderViewEvent$FeedbackSource;

class BaseUFIFragment$9 extends AbstractDisposableFutureCallback<GraphQLFeedback> {
    final boolean resetPagination;
    final boolean notifyViewport;
    final BaseUFIFragment fragment;

    BaseUFIFragment$9(BaseUFIFragment baseUFIFragment, boolean resetPagination, boolean notifyViewport) {
        this.fragment = baseUFIFragment;
        this.resetPagination = resetPagination;
        this.notifyViewport = notifyViewport;
    }

    protected void onSuccessfulResult(GraphQLFeedback graphQLFeedback) {
        if (graphQLFeedback != null) {
            if (this.fragment.flyoutQuickExperiment.isInSegment()) {
                this.fragment.updateFeedbackCache(graphQLFeedback);
            }
            this.fragment.onSetupHeaderView(graphQLFeedback, FlyoutEvents$SetupHeaderViewEvent$FeedbackSource.FROM_CACHE, FlyoutEvents$SetupHeaderViewEvent$FeedbackAction.UNSET);
            this.fragment.onFeedbackLoaded(graphQLFeedback);
        }
        // This runs for a null result as well, passing resetPagination through unchanged.
        this.fragment.updateCommentsPagination(graphQLFeedback, this.resetPagination);
        // The viewport gets the feedback only when both hold; for example, notifyViewport true
        // with stale feedback sets nothing.
        if (this.notifyViewport && !this.fragment.isFeedbackStale(graphQLFeedback)) {
            this.fragment.viewportStateManager.setPendingFeedback(graphQLFeedback);
        }
        this.fragment.reportMissingPageInfo(graphQLFeedback);
    }

    /**
     * Failures change no fragment state here.
     */
    protected void onNonCancellationFailure(Throwable th) {
    }
}
