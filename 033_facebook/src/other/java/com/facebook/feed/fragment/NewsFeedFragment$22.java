package com.facebook.feed.fragment;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;

/**
 * Logs the outcome of posting a page review survey item. Success and non-cancellation failure each
 * report a review survey analytics event with the item id and the matching result data.
 */
class NewsFeedFragment$22 extends AbstractDisposableFutureCallback<OperationResult> {
    final PageReviewSurveyFeedUnitItemViewModel itemViewModel;
    final NewsFeedFragment fragment;

    NewsFeedFragment$22(NewsFeedFragment newsFeedFragment, PageReviewSurveyFeedUnitItemViewModel pageReviewSurveyFeedUnitItemViewModel) {
        this.fragment = newsFeedFragment;
        this.itemViewModel = pageReviewSurveyFeedUnitItemViewModel;
    }

    protected final void onSuccessfulResult(OperationResult operationResult) {
        logResult(true);
    }

    /**
     * Cancellation does not reach this callback, so a cancelled post logs nothing.
     */
    protected final void onNonCancellationFailure(Throwable th) {
        logResult(false);
    }

    private void logResult(boolean succeeded) {
        // The succeeded flag picks which result data the item view model supplies for the event.
        this.fragment.analyticsLogger.reportEvent(this.fragment.newsFeedEventBuilder.createReviewSurveyEvent(this.itemViewModel.getItemId(), this.itemViewModel.getResultData(succeeded)));
    }
}
