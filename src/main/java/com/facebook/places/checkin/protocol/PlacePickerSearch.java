/*
 * Starts place searches and history refreshes and keeps each future in flight in a map, paired
 * with its disposable wrapper callback. track registers the wrapper and then attaches it to run on
 * the UI thread; a success, failure or cancellation removes the entry. cancelPendingRequests
 * empties the map, disposes every wrapper and cancels every future. The map is guarded by the
 * object's lock, but callbacks and cancellation run outside it.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.places.checkin.models.SearchResults;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

/**
 * Place picker work that runs without a picker on screen (from the check-in services): a place
 * search, and the refresh of the stored check-in history. Callbacks run on the UI thread; the
 * requests in flight can be cancelled together, and a cancelled request calls back no more.
 */
public class PlacePickerSearch {
  private final CheckinSearchResultsLoader searchResultsLoader;
  private final CheckinHistoryLoader historyLoader;
  private final AndroidThreadUtil threadUtil;
  /**
   * Keyed by future so that untrack, given only the future, can drop the entry; an entry lives
   * from track until its future settles or is cancelled.
   */
  private final Map<ListenableFuture<?>, AbstractDisposableFutureCallback<?>> pendingRequests =
      Maps.newHashMap();

  public static PlacePickerSearch getInstance(InjectorLike injector) {
    return new PlacePickerSearch(
        CheckinSearchResultsLoaderMethodAutoProvider.getInstance(injector),
        CheckinHistoryLoader.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  @Inject
  public PlacePickerSearch(
      CheckinSearchResultsLoader searchResultsLoader,
      CheckinHistoryLoader historyLoader,
      AndroidThreadUtil threadUtil) {
    this.searchResultsLoader = searchResultsLoader;
    this.historyLoader = historyLoader;
    this.threadUtil = threadUtil;
  }

  public void search(PlacePickerFetchParams params, FutureCallback<SearchResults> callback) {
    track(searchResultsLoader.loadResults(params), callback);
  }

  /**
   * Fetches the check-in history again and stores it; the callback hears when that is done.
   */
  public void refreshCheckinHistory(FutureCallback<Void> callback) {
    track(historyLoader.refreshHistory(), callback);
  }

  public void cancelPendingRequests() {
    List<Map.Entry<ListenableFuture<?>, AbstractDisposableFutureCallback<?>>> requests;
    // Copying and clearing under the lock, then disposing and cancelling outside it, lets
    // onCancel's untrack take the lock without changing the map being walked; it removes a key
    // already cleared.
    synchronized (this) {
      requests = new ArrayList<Map.Entry<ListenableFuture<?>, AbstractDisposableFutureCallback<?>>>(
          pendingRequests.entrySet());
      pendingRequests.clear();
    }
    for (Map.Entry<ListenableFuture<?>, AbstractDisposableFutureCallback<?>> request : requests) {
      request.getValue().dispose();
      request.getKey().cancel(true);
    }
  }

  private <V> void track(final ListenableFuture<V> future, final FutureCallback<V> callback) {
    AbstractDisposableFutureCallback<V> wrapper = new AbstractDisposableFutureCallback<V>() {
      @Override
      protected void onSuccessfulResult(V result) {
        untrack(future);
        callback.onSuccess(result);
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        untrack(future);
        callback.onFailure(throwable);
      }

      // Cancellation only drops the entry; the caller's callback hears neither success nor
      // failure.
      @Override
      protected void onCancel(CancellationException exception) {
        untrack(future);
      }
    };
    // The entry goes in before the callback is attached, so a future that has already finished
    // cannot untrack before it is tracked and leave a stale entry.
    synchronized (this) {
      pendingRequests.put(future, wrapper);
    }
    threadUtil.addUiThreadCallback(future, wrapper);
  }

  private synchronized void untrack(ListenableFuture<?> future) {
    pendingRequests.remove(future);
  }
}
