/*
 * Callback for a feed reload. Every outcome ends the reload on the loader. Success also resets the
 * stories, applies the captured fetch result state as a FULL portion with null data arguments, and
 * notifies the loader's listeners.
 */
package com.facebook.feed.data;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.model.FetchResultState;

import java.util.concurrent.CancellationException;

class FeedDataLoader$12 extends OperationResultFutureCallback {
    final boolean isHeadFetch;
    final FetchResultState fetchResultState;
    final FeedDataLoader loader;

    FeedDataLoader$12(FeedDataLoader feedDataLoader, boolean isHeadFetch, FetchResultState fetchResultState) {
        this.loader = feedDataLoader;
        this.isHeadFetch = isHeadFetch;
        this.fetchResultState = fetchResultState;
    }

    /**
     * Ignores the operation result itself and delegates to the no-argument success handler.
     */
    public final void onSuccessfulResult(OperationResult obj) {
        onSuccessfulResult();
    }

    private void onFinished() {
        FeedDataLoader.finishReload(this.loader);
    }

    protected final void onCancel(CancellationException cancellationException) {
        onFinished();
    }

    protected void onSuccessfulResult() {
        // finishReload runs before the stories are reset, so the reload is already marked over
        // when data-changed listeners are notified.
        onFinished();
        this.loader.resetStories();
        this.loader.applyFetchResult(this.isHeadFetch, null, this.fetchResultState, null, -1, FetchPortion.FULL);
        this.loader.notifyDataChanged();
    }

    protected final void onServiceException(ServiceException serviceException) {
        onFinished();
    }
}
