package com.facebook.feed.logging;

import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Builds the seen tracker of one feed adapter. Each tracker gets a store of its own; the
 * impression logger controller is the app-wide one.
 */
public class FeedUnitSeenTrackerProvider extends AbstractAssistedProvider<FeedUnitSeenTracker> {
  public FeedUnitSeenTracker get(MultiRowAdapter adapter) {
    return new FeedUnitSeenTracker(
        adapter,
        new FeedUnitSeenTrackerStore(),
        FeedUnitImpressionLoggerController.getInstance(this));
  }
}
