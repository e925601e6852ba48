/*
 * Receives the outcome of a shared-image history fetch for the image grid adapter. While the
 * adapter is not detached, a loaded page is stored, its images are appended to the adapter's list
 * and the grid is refreshed; a null page is only logged. Either way, the adapter's fetch-result
 * listener, if set, is then told results are available. Errors are logged and passed to that
 * listener's error callback.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;

class ImageGridAdapter$1 implements SharedImageHistoryFetcher$Listener {
  ImageGridAdapter$1(final ImageGridAdapter imagegridadapter) {
    adapter = imagegridadapter;
  }

  @Override
  public void onPageLoaded(@Nullable ImageResultPage imageresultpage) {
    // Pages that arrive after the adapter was torn down are dropped.
    if (!adapter.detached) {
      if (imageresultpage != null) {
        adapter.resultPage = imageresultpage;
        adapter.sharedImages.addAll(imageresultpage.images);
        adapter.notifyDataSetChanged();
        BLog.debug(ImageGridAdapter.TAG, "fetched %s results",
            Integer.valueOf(imageresultpage.images.size()));
      } else {
        BLog.warn(ImageGridAdapter.TAG, "fetching group image history returned null");
      }
      if (adapter.fetchResultListener != null) {
        adapter.fetchResultListener.onResultsAvailable();
      }
    }
  }

  @Override
  public void onError(Throwable throwable) {
    BLog.error(ImageGridAdapter.TAG, "fetching group image history failed", throwable);
    // Unlike onPageLoaded, this runs whether or not the adapter is detached.
    if (adapter.fetchResultListener != null) {
      adapter.fetchResultListener.onFetchError();
    }
  }

  final ImageGridAdapter adapter;
}
