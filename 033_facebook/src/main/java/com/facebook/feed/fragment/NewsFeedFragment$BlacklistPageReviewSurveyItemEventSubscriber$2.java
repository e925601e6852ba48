/*
 * Completion callback for the page review survey blacklist task. Success needs no work, because
 * the subscriber has already changed the in-memory feed before starting the task. A service
 * exception is soft-reported under a fixed key and also shown to the user as a failure toast.
 */
package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.toaster.ToastBuilder;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2 extends OperationResultFutureCallback {
    final NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber;

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2(NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber newsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber) {
        this.subscriber = newsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber;
    }

    protected void onSuccessfulResult(OperationResult operationResult) {
    }

    protected void onServiceException(ServiceException serviceException) {
        this.subscriber.fragment.errorReporter.softReport("PageReviewSurveyFeedUnitCacheUpdateFailed", serviceException);
        this.subscriber.fragment.toaster.show(new ToastBuilder(R.string.feed_page_review_survey_blacklist_item_failure));
    }
}
