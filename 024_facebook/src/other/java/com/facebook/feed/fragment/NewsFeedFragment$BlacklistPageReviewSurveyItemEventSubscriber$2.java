/*
 * Failure callback for the page review survey blacklist task: a service exception is reported as
 * "PageReviewSurveyFeedUnitCacheUpdateFailed" and a failure toast is shown. A successful result
 * needs no further work, since the subscriber posts the feed update before the task starts.
 */
package com.facebook.feed.fragment;

import com.facebook.R;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.toaster.ToastBuilder;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2 extends OperationResultFutureCallback {
    final NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber;

    protected final void onServiceException(ServiceException error) {
        this.subscriber.fragment.errorReporter.report("PageReviewSurveyFeedUnitCacheUpdateFailed", error);
        this.subscriber.fragment.toaster.show(new ToastBuilder(R.string.feed_page_review_survey_blacklist_item_failure));
    }

    protected final void onSuccessfulResult(Object result) {
    }

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2(NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
