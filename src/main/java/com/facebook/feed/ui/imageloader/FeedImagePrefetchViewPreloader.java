package com.facebook.feed.ui.imageloader;

import android.util.SparseArray;
import android.widget.ListAdapter;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.collect.WeakHashSets;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.feed.ui.imageloader.qe.ImagePrefetchingController;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ListViewPreloader;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Prefetches the images of the feed units on and around the screen into the image cache, the
 * closest rows first, while the user is not touching or flinging the list. How many rows around
 * the visible ones are prefetched is the image prefetching experiment's primary count. A unit's
 * prefetch still under way when its row leaves that buffer is cancelled, so the unit is fetched
 * again if it comes back.
 */
public class FeedImagePrefetchViewPreloader extends ListViewPreloader {
  private final ListAdapter adapter;
  private final FeedImagePreloader preloader;
  private final Executor uiExecutor;
  /** Units whose prefetch has started; weak, so the adapter dropping a unit lets it go. */
  private final Set<FeedUnit> prefetchedUnits;
  /** Prefetches under way, by adapter position. */
  private final SparseArray<PendingPrefetch> pendingPrefetches = new SparseArray<PendingPrefetch>();

  public FeedImagePrefetchViewPreloader(
      BetterListView listView,
      ListAdapter adapter,
      FeedImagePreloaderProvider provider,
      final ImagePrefetchingController imagePrefetchingController,
      UserInteractionController userInteractionController,
      Executor uiExecutor,
      AnalyticsTag analyticsTag) {
    super(
        listView,
        new BufferSizeCalculator() {
          @Override
          public int getBufferSize() {
            return imagePrefetchingController.getCurrentValues().primaryCount;
          }
        },
        PreloadDirection.CLOSEST_FIRST,
        PreloadType.ALL_ONSCREEN_AND_OFFSCREEN,
        userInteractionController,
        false);
    this.adapter = adapter;
    this.uiExecutor = uiExecutor;
    this.preloader = provider.createPreloader(
        new AnalyticsTagContext(analyticsTag, new CallerContext(getClass())));
    this.prefetchedUnits = WeakHashSets.newWeakHashSet();
  }

  @Override
  public void preloadItem(final int position) {
    FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(adapter.getItem(position));
    if (feedUnit == null) {
      return;
    }
    prefetchedUnits.add(feedUnit);
    List<ListenableFuture<?>> futures = preloader.prefetchUnit(feedUnit);
    if (futures.isEmpty()) {
      return;
    }
    final PendingPrefetch pending =
        new PendingPrefetch(feedUnit, Futures.successfulAsList(futures));
    pendingPrefetches.put(position, pending);
    Futures.addCallback(pending.future, new FutureCallback<Object>() {
      @Override
      public void onSuccess(Object result) {
        done();
      }

      @Override
      public void onFailure(Throwable t) {
        done();
      }

      private void done() {
        if (pendingPrefetches.get(position) == pending) {
          pendingPrefetches.remove(position);
        }
      }
    }, uiExecutor);
  }

  @Override
  public boolean isItemPreloaded(int position) {
    return prefetchedUnits.contains(FeedUnitHelper.getFeedUnit(adapter.getItem(position)));
  }

  @Override
  public void cancelPreload(int position) {
    PendingPrefetch pending = pendingPrefetches.get(position);
    if (pending == null) {
      return;
    }
    pendingPrefetches.remove(position);
    prefetchedUnits.remove(pending.feedUnit);
    pending.future.cancel(true);
  }

  private static class PendingPrefetch {
    final FeedUnit feedUnit;
    final ListenableFuture<?> future;

    PendingPrefetch(FeedUnit feedUnit, ListenableFuture<?> future) {
      this.feedUnit = feedUnit;
      this.future = future;
    }
  }
}
