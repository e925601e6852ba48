/*
 * Reports a failed update of the page review survey feed unit to the fragment's error reporter as
 * a soft report. A successful result is ignored.
 */
package com.facebook.feed.fragment;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

class NewsFeedFragment$13 extends OperationResultFutureCallback {
    final NewsFeedFragment fragment;

    NewsFeedFragment$13(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    protected final void onSuccessfulResult(OperationResult operationResult) {
    }

    protected final void onServiceException(ServiceException serviceException) {
        // Only service exceptions are reported here. The key names the failed cache update, so the
        // report can be grouped without recording the result.
        this.fragment.errorReporter.softReport("PageReviewSurveyFeedUnitCacheUpdateFailed", serviceException);
    }
}
