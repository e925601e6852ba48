/*
 * Future callback that logs the outcome of a page review survey post. Success and failure both go
 * through logReviewResult. It builds a review-survey result event from the model's page id and the
 * model's description for that outcome, then reports it through the fragment's analytics logger.
 * The error itself is never inspected.
 */
package com.facebook.feed.fragment;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;

class NewsFeedFragment$20 extends AbstractDisposableFutureCallback<OperationResult> {
    final NewsFeedFragment fragment;
    final PageReviewSurveyFeedUnitItemViewModel model;

    NewsFeedFragment$20(NewsFeedFragment newsFeedFragment, PageReviewSurveyFeedUnitItemViewModel pageReviewSurveyFeedUnitItemViewModel) {
        this.fragment = newsFeedFragment;
        this.model = pageReviewSurveyFeedUnitItemViewModel;
    }

    protected void onResult(OperationResult operationResult) {
        logReviewResult(true);
    }

    protected void onError(Throwable throwable) {
        logReviewResult(false);
    }

    /**
     * succeeded is true from onResult and false from onError, and it only selects which result
     * description the model supplies.
     */
    private void logReviewResult(boolean succeeded) {
        HoneyAnalyticsEvent event = (HoneyAnalyticsEvent) this.fragment.newsFeedEventBuilder.createReviewSurveyResultEvent(this.model.getPageId(), this.model.getResultDescription(succeeded));
        this.fragment.analyticsLogger.reportEvent(event);
    }
}
