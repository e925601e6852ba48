/*
 * Passes the outcome of the GraphQL future to the fetcher's listener. A successful result becomes
 * an ImageResultPage built from its data and the photo result's page info, and a failure's
 * throwable goes to onError. Nothing is delivered when the fetcher has no listener at the moment
 * the callback runs.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.orca.sharedimagelog.graphql.SharedImageHistoryQueryModels$SubsequentSharedPhotosModel;
import com.google.common.util.concurrent.FutureCallback;

class SharedImageHistoryFetcher$1
    implements FutureCallback<GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel>> {
  SharedImageHistoryFetcher$1(final SharedImageHistoryFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public void onSuccess(
      final GraphQLResult<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> fetchSharedImagesHistory) {
	if (fetcher.listener != null) {
      // A missing result, data or photo result is reported as a null page rather than as an error,
      // so listeners must accept null in onPageLoaded.
      if (fetchSharedImagesHistory == null || fetchSharedImagesHistory.getData() == null ||
          fetchSharedImagesHistory.getData().getPhotoResult() == null) {
        fetcher.listener.onPageLoaded(null);
      } else {
        fetcher.listener.onPageLoaded(new ImageResultPage(fetchSharedImagesHistory.getData(),
            fetchSharedImagesHistory.getData().getPhotoResult().getPageInfo()));
      }
    }
  }

  @Override
  public void onFailure(final Throwable throwable) {
    if (fetcher.listener != null) {
      fetcher.listener.onError(throwable);
    }
  }

  final SharedImageHistoryFetcher fetcher;
}
