/*
 * Receives one page fetch's result for an ImageGridAdapter: a non-null page becomes the adapter's
 * current page, its images are appended and the grid refreshed; failures are logged and forwarded
 * to the listener.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;

class ImageGridAdapter$1 implements SharedImageHistoryFetcher$Listener {
    final ImageGridAdapter adapter;

    ImageGridAdapter$1(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

  @Override
  public final void onPageFetched(@Nullable ImageResultPage resultPage) {
    // After detach the result is dropped entirely, including the listener call.
    if (!adapter.detached) {
      if (resultPage != null) {
        adapter.resultPage = resultPage;
        adapter.sharedImages.addAll(resultPage.sharedImages);
        adapter.notifyDataSetChanged();
        BLog.debug(ImageGridAdapter.TAG, "fetched %s results", resultPage.sharedImages.size());
      } else {
        BLog.warn(ImageGridAdapter.TAG, "fetching group image history returned null");
      }
      // The listener hears onResultsAvailable even for a null page, so the activity still leaves
      // its progress state.
      if (adapter.fetchResultListener != null) {
        adapter.fetchResultListener.onResultsAvailable();
      }
    }
  }

  @Override
  public final void onFetchFailed(Throwable throwable) {
    // Failure is reported whatever the detached flag says; detach nulls the listener, which the
    // check below guards.
    BLog.error(ImageGridAdapter.TAG, "fetching group image history failed", throwable);
    if (adapter.fetchResultListener != null) {
      adapter.fetchResultListener.onFetchError();
    }
  }
}
