/*
 * Receives the outcome of the fetch_ranked_threads operation on the UI executor and hands it to
 * processFetchResult. Either way it first clears the loader's pendingFetchFuture, so a finished
 * operation is no longer cancelled by cancel().
 */
package com.facebook.orca.contacts.data;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.orca.service.model.FetchRankedThreadsResult;
import com.google.common.util.concurrent.SettableFuture;

class RankedThreadsLoader$1 extends OperationResultFutureCallback {
    final RankedThreadsLoader loader;
    final SettableFuture future;
    final RankedThreadsLoader$Params params;

    RankedThreadsLoader$1(RankedThreadsLoader loader, RankedThreadsLoader$Params params, SettableFuture future) {
        this.loader = loader;
        this.params = params;
        this.future = future;
    }


    /**
     * A service error does not fail the load. The same build stage runs on
     * FetchRankedThreadsResult.empty(), and the returned future completes through
     * RankedThreadsLoader$3.
     */
    protected final void onServiceException(ServiceException serviceException) {
        this.loader.pendingFetchFuture = null;
        this.loader.processFetchResult(this.params, this.future, FetchRankedThreadsResult.empty());
    }

    protected void onSuccessfulResult(OperationResult result) {
        this.loader.pendingFetchFuture = null;
        // The operation's result data is cast directly, so it must be a FetchRankedThreadsResult.
        this.loader.processFetchResult(this.params, this.future, (FetchRankedThreadsResult) result.getResultData());
    }
}
