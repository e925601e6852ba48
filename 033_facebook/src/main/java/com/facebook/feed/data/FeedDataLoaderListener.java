/*
 * Callbacks for a feed data loader: hooks before and after data changes, loading state, fetch
 * completion with its result, state, status, resource id and portion, a fetched result, and a
 * pending-fetch check.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.feed.model.FetchResultState;

public interface FeedDataLoaderListener extends FeedOnDataChangeListener {
  void onBeforeDataChanged();
  void onAfterDataChanged();
  void onLoadingStateChanged(boolean isLoading);
  void onFetchCompleted(
      boolean success,
      FetchFeedResult fetchResult,
      FetchResultState state,
      String status,
      int resId,
      FetchPortion portion);
  void onFeedFetched(FetchFeedResult fetchFeedResult);

  boolean isFetchPending();
}
