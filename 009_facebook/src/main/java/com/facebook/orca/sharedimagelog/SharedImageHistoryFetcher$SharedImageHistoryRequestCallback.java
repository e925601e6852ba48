/*
 * Turns the outcome of a shared-image request into calls on the fetcher's current listener. A
 * successful GraphQL result becomes an ImageResultPage, or null when the result, its data or its
 * photo result is missing. Any failure other than cancellation goes to onError. The listener is
 * read from the fetcher at delivery time, so the one set by the latest fetchImages call receives
 * it.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;

class SharedImageHistoryFetcher$SharedImageHistoryRequestCallback extends
        AbstractDisposableFutureCallback {
    final SharedImageHistoryFetcher fetcher;

    SharedImageHistoryFetcher$SharedImageHistoryRequestCallback(SharedImageHistoryFetcher fetcher) {
        this.fetcher = fetcher;
    }

    protected final void onSuccessfulResult(Object o) {
        handleResult((GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>) o);
    }

    private void handleResult(
            GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> result) {
        if (fetcher.listener != null) {
            // A missing result at any of these levels still reaches the listener as a null page,
            // which the adapter treats as no new images.
            if (result == null || result.getData() == null
                    || result.getData().getPhotoResult() == null) {
                fetcher.listener.onPageLoaded((ImageResultPage) null);
            } else {
                fetcher.listener.onPageLoaded(new ImageResultPage(result.getData(),
                        result.getData().getPhotoResult().getPageInfo()));
            }
        }
    }

    protected final void onNonCancellationFailure(Throwable t) {
        if (fetcher.listener != null) {
            fetcher.listener.onError(t);
        }
    }
}
