/*
 * Connects comment prefetching to list scrolling. As the list preloader visits items near the
 * viewport, each item's feed unit is queued for prefetching and remembered, and the queue is
 * flushed when a preload pass completes. All of this happens only when the controller's experiment
 * is in category two. The viewport buffer size and the user-interaction setting come from the
 * controller's config, so the controller must already be initialized.
 */
package com.facebook.feed.feedbackprefetch;

import android.widget.ListAdapter;

import com.facebook.common.collect.WeakHashSets;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ListViewPreloader;

import java.util.Set;

public class FeedbackPrefetchViewPreloader extends ListViewPreloader {
  private final Set<FeedUnit> mPrefetchedUnits;
  private final FeedbackPrefetchController mController;
  private final ListAdapter mAdapter;

  public FeedbackPrefetchViewPreloader(
      BetterListView listView,
      ListAdapter adapter,
      FeedbackPrefetchController feedbackPrefetchController,
      UserInteractionController userInteractionController) {
    super(
        listView,
        feedbackPrefetchController.getViewportBufferSize(),
        PreloadDirection.CLOSEST_FIRST,
        PreloadType.ALL_ONSCREEN_AND_OFFSCREEN,
        userInteractionController,
        feedbackPrefetchController.isDuringUserInteraction());
    mController = feedbackPrefetchController;
    mAdapter = adapter;
    // Weak set, so remembering a unit does not keep it from being garbage collected.
    mPrefetchedUnits = WeakHashSets.newWeakHashSet();
  }

  @Override
  public void preloadItem(int position) {
    if (mController.isCategoryTwo()) {
      FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(mAdapter.getItem(position));
      mController.prefetchFromUnit(feedUnit);
      mPrefetchedUnits.add(feedUnit);
    }
  }

  @Override
  public boolean isItemPreloaded(int position) {
    // Reports an item as preloaded only if its unit was queued by preloadItem and is still in the
    // weak set.
    return mPrefetchedUnits.contains(FeedUnitHelper.getFeedUnit(mAdapter.getItem(position)));
  }

  @Override
  public void cancelPreload(int position) {
    return;
  }

  @Override
  public void onPreloadCompleted() {
    // Sends everything that preloadItem queued during this pass as background batches.
    if (mController != null && mController.isCategoryTwo()) {
      mController.flushQueue();
    }
  }
}
