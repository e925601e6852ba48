/*
 * Completion callback for the page review survey blacklist task. A successful result does nothing.
 * A service exception is soft-reported to the fragment's error reporter under a fixed category,
 * and a failure toast is shown.
 */
package com.facebook.feed.fragment;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.toaster.ToastBuilder;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2 extends OperationResultFutureCallback {
    final NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber;

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2(NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber blacklistPageReviewSurveyItemEventSubscriber) {
        this.subscriber = blacklistPageReviewSurveyItemEventSubscriber;
    }

    /**
     * Nothing to do here, because the subscriber has already changed the feed before starting the
     * task.
     */
    protected final void onSuccessfulResult(OperationResult obj) {
    }

    protected final void onServiceException(ServiceException serviceException) {
        this.subscriber.fragment.errorReporter.softReport("PageReviewSurveyFeedUnitCacheUpdateFailed", serviceException);
        this.subscriber.fragment.toaster.show(new ToastBuilder(R.string.feed_page_review_survey_blacklist_item_failure));
    }
}
