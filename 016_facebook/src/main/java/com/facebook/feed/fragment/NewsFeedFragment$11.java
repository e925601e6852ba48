/*
 * Future callback for a page review survey cache update: success does nothing, and a service
 * failure is only soft-reported under a fixed key, so the fragment's feed is left unchanged on
 * either outcome.
 */
package com.facebook.feed.fragment;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

class NewsFeedFragment$11 extends OperationResultFutureCallback {
    final NewsFeedFragment fragment;

    NewsFeedFragment$11(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    protected void onSuccessfulResult(OperationResult operationResult) {
    }

    protected void onServiceException(ServiceException serviceException) {
        this.fragment.errorReporter.softReport("PageReviewSurveyFeedUnitCacheUpdateFailed", serviceException);
    }
}
