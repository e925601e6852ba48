/*
 * Builds a FeedUnitHeightTracker for a given list view and adapter. Both are call arguments;
 * everything else comes from the injector this provider wraps.
 */
package com.facebook.feed.ui.heighttracking;

import android.widget.AbsListView;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.logging.FeedLoggingViewportEventListener;
import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.inject.AbstractAssistedProvider;

public class FeedUnitHeightTrackerProvider
    extends AbstractAssistedProvider<FeedUnitHeightTracker> {
  public FeedUnitHeightTracker createFeedUnitHeightTracker(
      AbsListView listView,
      MultiRowAdapter adapter) {
    // The tracker receives the store provider rather than a single store because it calls get()
    // twice, and each call builds a new store: one for landscape, one for portrait.
    return new FeedUnitHeightTracker(
        listView, adapter, FeedLoggingViewportEventListener.getInstance(this),
        ResourcesMethodAutoProvider.getInstance(this),
        getOnDemandAssistedProviderForStaticDi(RowHeightMeasurerProvider.class),
        getOnDemandAssistedProviderForStaticDi(RowHeightMeasuringJobProvider.class),
        FeedUnitHeightTrackerStore.getProvider(this));
  }
}
