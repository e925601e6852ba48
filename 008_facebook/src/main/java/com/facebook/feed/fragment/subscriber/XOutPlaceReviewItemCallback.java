/*
 * Completion callback for the place-review x-out operation started by
 * XOutPlaceReviewItemEventSubscriber.
 */
package com.facebook.feed.fragment.subscriber;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;

class XOutPlaceReviewItemCallback extends OperationResultFutureCallback {
    final XOutPlaceReviewItemEventSubscriber subscriber;

    XOutPlaceReviewItemCallback(XOutPlaceReviewItemEventSubscriber xOutPlaceReviewItemEventSubscriber) {
        this.subscriber = xOutPlaceReviewItemEventSubscriber;
    }

    /**
     * Both handlers are empty: the feed unit was already changed and posted before the operation
     * ran, so neither success nor a service exception alters it here.
     */
    @Override
    protected final void onSuccessfulResult(OperationResult result) {
    }

    @Override
    protected final void onServiceException(ServiceException serviceException) {
    }
}
