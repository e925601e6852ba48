/*
 * Defers the start of the x-out service operation, holding the params bundle until it is called.
 */
package com.facebook.feed.fragment.subscriber;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class XOutPlaceReviewItemOperation implements Callable<ListenableFuture<OperationResult>> {
    final Bundle bundle;
    final XOutPlaceReviewItemEventSubscriber subscriber;

    XOutPlaceReviewItemOperation(XOutPlaceReviewItemEventSubscriber xOutPlaceReviewItemEventSubscriber, Bundle bundle) {
        this.subscriber = xOutPlaceReviewItemEventSubscriber;
        this.bundle = bundle;
    }

    /**
     * Each call creates and starts a new xOutPlaceReviewItem operation with the stored bundle; the
     * raw cast lets its future be returned as ListenableFuture<OperationResult>.
     */
    @Override
    public ListenableFuture<OperationResult> call() {
        return (ListenableFuture) this.subscriber.blueServiceOperationFactory.newInstance("xOutPlaceReviewItem", this.bundle).start();
    }
}
