/*
 * Tracks how long each feed unit stays on screen and turns that into view-impression (VPV)
 * logging. Scroll callbacks enter through onItemVisible, which measures how much of a unit's rows
 * are on screen and flips a per-unit visible flag. Viewport enter/exit callbacks stamp a visible
 * time and may post a delayed check on the UI handler. logViewportImpression applies the duration
 * threshold and the dedup rule before logging. All per-unit state is read and written through
 * ViewportLoggingHelper, and gatekeeper flags are cached until reloadGatekeepers runs again.
 */
package com.facebook.feed.logging;

import android.os.Handler;
import android.view.View;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feedcache.db.FeedDbMutationService;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.viewport.qe.AutoQESpecForViewportTestModule;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.analytics.vpvlogging.Boolean_IsVpvDuplicateLoggingEnabledGatekeeperAutoProvider;
import com.facebook.feed.analytics.vpvlogging.Boolean_IsVpvDurationLoggingEnabledGatekeeperAutoProvider;
import com.facebook.feed.analytics.vpvlogging.annotations.IsVpvDuplicateLoggingEnabled;
import com.facebook.feed.analytics.vpvlogging.annotations.IsVpvDurationLoggingEnabled;
import com.facebook.feed.annotations.Boolean_IsCacheStateLoggingEnabledGatekeeperAutoProvider;
import com.facebook.feed.annotations.IsCacheStateLoggingEnabled;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The ViewportLoggingHandler listens for feed units coming into the screen, and logs VPVs if the VPVs pass the viewability thresholds.
 *
 * This class is stateful and maintain VPV logging state for all feed units (i.e which feed unit is visible, etc).
 */
@Singleton
public class ViewportLoggingHandler implements FeedLoggingHandler {
  /**
   * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
   */
  private static volatile ViewportLoggingHandler INSTANCE;
  private final Provider<Boolean> durationLoggingEnabledProvider;
  private final Provider<Boolean> duplicateLoggingEnabledProvider;
  private final Provider<Boolean> cacheStateLoggingEnabledProvider;
  /**
   * The three flags below are snapshots of the providers, taken in the constructor and refreshed
   * only by reloadGatekeepers.
   */
  private boolean durationLoggingEnabled;
  private boolean duplicateLoggingEnabled;
  private boolean cacheStateLoggingEnabled;
  /**
   * Waterfall logging and partial-cache eviction happen only while this equals
   * MODULE_NATIVE_NEWSFEED, so at the default UNKNOWN they are skipped.
   */
  private AnalyticsTag analyticsTag = AnalyticsTag.UNKNOWN;
  private final Clock clock;
  private final FeedUnitImpressionLoggerController impressionLoggerController;
  final ViewportLoggingHelper viewportLoggingHelper;
  private final FeedDbMutationService dbMutationService;
  private final FeedUnitPartialCache partialCache;
  private final FeedStoryRefresherLogger storyRefresherLogger;
  private final AutoQESpecForViewportTestModule qeSpec;
  @ForUiThread
  private final Handler uiHandler;

  /**
   * Posted by onEnterViewport to fire once the VPV duration threshold has passed; it logs only if
   * the unit is still marked in viewport at that moment.
   */
  class DelayedImpressionLogger implements Runnable {
    private Object item;

    public DelayedImpressionLogger(Object item) {
      this.item = item;
    }

    @Override
    public void run() {
      FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
      logWaterfallStage(
          feedUnit,
          NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.IN_VIEWPORT_FOR_MORE_THAN_VPV_DURATION);
      // If the unit left and came back, onEnterViewport has reset its visible time, so
      // logViewportImpression's threshold check can still reject this run; e.g. threshold 1000,
      // re-entry at 5500, run at 6000 gives 500 and nothing is logged.
      if (viewportLoggingHelper.isInViewport(feedUnit)) {
        logViewportImpression(item);
      }
    }
  }

  /**
   * Returns the shared instance, building it at most once under the class lock; with a null
   * injector and no instance yet it returns null. Creation runs inside the singleton scope against
   * the application injector, and both finally blocks restore the thread's previous scope state
   * even if construction throws.
   */
  public static ViewportLoggingHandler getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (ViewportLoggingHandler.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              INSTANCE = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static ViewportLoggingHandler createInstance(InjectorLike injector) {
    return new ViewportLoggingHandler(
        SystemClockMethodAutoProvider.getInstance(injector),
        FeedDbMutationService.getInstance(injector),
        FeedUnitPartialCache.getInstance(injector),
        FeedUnitImpressionLoggerController.getInstance(injector),
        ViewportLoggingHelper.getInstance(injector),
        FeedStoryRefresherLogger.getInstance(injector),
        Boolean_IsVpvDurationLoggingEnabledGatekeeperAutoProvider.getProvider(injector),
        Boolean_IsVpvDuplicateLoggingEnabledGatekeeperAutoProvider.getProvider(injector),
        Boolean_IsCacheStateLoggingEnabledGatekeeperAutoProvider.getProvider(injector),
        AutoQESpecForViewportTestModule.getInstance(injector),
        Handler_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public ViewportLoggingHandler(
      Clock clock,
      FeedDbMutationService dbMutationService,
      FeedUnitPartialCache partialCache,
      FeedUnitImpressionLoggerController impressionLoggerController,
      ViewportLoggingHelper viewportLoggingHelper,
      FeedStoryRefresherLogger storyRefresherLogger,
      @IsVpvDurationLoggingEnabled Provider<Boolean> durationLoggingEnabledProvider,
      @IsVpvDuplicateLoggingEnabled Provider<Boolean> duplicateLoggingEnabledProvider,
      @IsCacheStateLoggingEnabled Provider<Boolean> cacheStateLoggingEnabledProvider,
      AutoQESpecForViewportTestModule qeSpec,
      @ForUiThread Handler uiHandler) {

    this.clock = clock;
    this.partialCache = partialCache;
    this.dbMutationService = dbMutationService;
    this.impressionLoggerController = impressionLoggerController;
    this.viewportLoggingHelper = viewportLoggingHelper;
    this.storyRefresherLogger = storyRefresherLogger;

    this.durationLoggingEnabledProvider = durationLoggingEnabledProvider;
    this.duplicateLoggingEnabledProvider = duplicateLoggingEnabledProvider;
    this.cacheStateLoggingEnabledProvider = cacheStateLoggingEnabledProvider;
    this.qeSpec = qeSpec;
    this.uiHandler = uiHandler;

    // Flags must be populated before any callback reads them.
    reloadGatekeepers();
  }

  /**
   * Reads each gatekeeper provider once and caches the result, so flag changes take effect only
   * after this is called.
   */
  public final void reloadGatekeepers() {
    durationLoggingEnabled = this.durationLoggingEnabledProvider.get();
    duplicateLoggingEnabled = this.duplicateLoggingEnabledProvider.get();
    cacheStateLoggingEnabled = this.cacheStateLoggingEnabledProvider.get();
  }

  @Override
  public final boolean shouldIgnore(Object item) {
    return false;
  }

  @Override
  public final void onEnterViewport(Object item) {
    // Items that resolve to no feed unit are ignored entirely.
    FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
    if (feedUnit != null) {
      logWaterfallStage(
          feedUnit,
          NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.AFTER_ENTER_VIEWPORT);
      viewportLoggingHelper.setInViewport(feedUnit, true);
      // This timestamp is the start point for the threshold in logViewportImpression and the
      // marker onExitViewport tests before logging.
      viewportLoggingHelper.setVisibleTime(feedUnit, clock.now());

      impressionLoggerController.onEnterViewport(feedUnit);

      // When enabled, an impression can be logged while the unit is still on screen, rather than
      // only on exit.
      if (shouldLogDelayedImpression()) {
        long vpvDurationThreshold = getVpvDurationThreshold();
        scheduleDelayedImpression(item, vpvDurationThreshold);
      }
    }
  }

  private boolean shouldLogDelayedImpression() {
    return qeSpec.getVpvSpec().isDelayedImpressionEnabled();
  }

  /**
   * Runs on the UI thread after delay milliseconds; nothing here cancels it, so it still runs
   * after the unit exits and relies on the in-viewport check.
   */
  private void scheduleDelayedImpression(Object item, long delay) {
    uiHandler.postDelayed(new DelayedImpressionLogger(item), delay);
  }

  @Override
  public final void onExitViewport(Object item) {
    FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
    if (feedUnit != null) {
      viewportLoggingHelper.setInViewport(feedUnit, false);
      // Forcing the unit to not-visible closes any open duration interval and may emit a duration
      // log.
      updateUnitViewState(feedUnit, false);

      long lastVisibleTime =
          viewportLoggingHelper.getLastVisibleTime(feedUnit);

      // A positive visible time means an enter was recorded; an impression attempt is made on exit
      // even if the delayed check already logged, with the dedup rule deciding.
      if (lastVisibleTime > 0) {
        logWaterfallStage(
            feedUnit,
            NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.BEFORE_EXIT_VIEWPORT);
        logViewportImpression(item);
      }
    }
  }

  @Override
  public final boolean isDurationLoggingEnabled(Object item) {
    return durationLoggingEnabled;
  }

  @Override
  public final void onItemVisible(ScrollingViewProxy list, Object item, int position) {
    View viewAtPosition = list.getChildAt(position);
    updateViewportState(
        item,
        isRangeFullyVisible(list, viewAtPosition),
        getVisiblePercentage(list, viewAtPosition));
  }

  @Override
  public final void onItemDetached(ScrollingViewProxy list, Object item, int position) {
  }

  @Override
  public final void onScrollStop(ScrollingViewProxy list) {
  }

  @Override
  public final void onScrollStart(ScrollingViewProxy list) {
  }

  @Override
  public final void onItemRangeChanged(
      ScrollingViewProxy list,
      Object item,
      int pos,
      int sizeChanged) {
  }

  @Override
  public final void setAnalyticsTag(AnalyticsTag tag) {
    analyticsTag = tag;
  }

  @Override
  public final void onVisibleItemChanged(ScrollableItemListFeedUnit feedUnit, int newVisibleIndex) {
    // Avoid redundant visible index change.
    if (feedUnit.getVisibleItemIndex() == newVisibleIndex) {
      return;
    }

    updateViewportState(feedUnit, false, 0);
    onExitViewport(feedUnit);
    feedUnit.setVisibleItemIndex(newVisibleIndex);
    onEnterViewport(feedUnit);
    updateViewportState(feedUnit, true, 100);
  }

  /**
   * Sends a waterfall stage only for trackable units under the native newsfeed tag, using the
   * unit's raw tracking codes.
   */
  private void logWaterfallStage(
      FeedUnit feedUnit,
      NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage stageName) {
    if (isNativeNewsfeedTrackable(feedUnit, analyticsTag)) {
      ArrayNode trackingCodes = ((FeedTrackable) feedUnit).getTrackingCodes();
      impressionLoggerController.logWaterfallStage(trackingCodes, stageName);
    }
  }

  private void logVpvDuration(final FeedUnit feedUnit, final long duration) {
    if (durationLoggingEnabled) {
      impressionLoggerController.logVpvDuration(feedUnit, duration, analyticsTag);
    }
  }

  /**
   * Logs an impression only when the unit has been visible for at least the threshold since its
   * last visible time. For example, with a 1000 ms threshold and a visible time of 5000, a call at
   * 5600 gives 600 and does nothing, while a call at 6200 gives 1200 and proceeds. Past the
   * threshold, a unit already marked logged is skipped unless duplicate logging is enabled;
   * logging marks it with the current time and records the story as seen.
   */
  final void logViewportImpression(final Object item) {
    final FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
    final String dedupKey = getDedupKey(item);
    long lastVisibleTime = viewportLoggingHelper.getLastVisibleTime(feedUnit);
    long currentTime = clock.now();
    logWaterfallStage(
        feedUnit,
        NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.BEFORE_TIME_THRESHOLD);
    if (currentTime - lastVisibleTime >= getVpvDurationThreshold()) {
      storyRefresherLogger.logFetchTime(feedUnit.getFetchTimeMs());

      if (isNativeNewsfeedTrackable(feedUnit, analyticsTag)) {
        // Runs on every call past the threshold, whether or not the dedup check below lets the
        // impression through.
        evictFromPartialCache(dedupKey);
      }

      logWaterfallStage(
          feedUnit,
          NewsFeedAnalyticsEventBuilder.ViewportWaterfallStage.BEFORE_DEDUP);

      if (duplicateLoggingEnabled || !viewportLoggingHelper.hasBeenLogged(feedUnit)) {
        // Log VPV as impression.
        impressionLoggerController.logImpression(feedUnit, analyticsTag);

        viewportLoggingHelper.markLogged(
            feedUnit,
            currentTime);
        markStorySeen(item);
      }
    }
  }

  /**
   * Submits a story-seen request to the feed database only when cache-state logging is on and the
   * item's edge has a dedup key.
   */
  private void markStorySeen(Object item) {
    if (cacheStateLoggingEnabled) {
      FeedEdge feedEdge = FeedUnitHelper.getFeedEdge(item);
      if (feedEdge != null && feedEdge.getDedupKey() != null) {
        FeedDbMutationService.FeedDbStorySeenRequest request =
            new FeedDbMutationService.FeedDbStorySeenRequest(feedEdge.getDedupKey());
        dbMutationService.submit(request);
      }
    }
  }

  @VisibleForTesting
  private void updateViewportState(
      Object item,
      boolean isRangeFullyVisible,
      int visiblePercentage) {
    FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
    if (feedUnit != null) {
      if (isRangeFullyVisible || visiblePercentage >= 50) {
        updateUnitViewState(feedUnit, true);
      } else {
        updateUnitViewState(feedUnit, false);
      }
    }
  }

  /**
   * True only when the unit's first and last adapter positions both lie inside the list's visible
   * range and both of those row views are fully visible. Child indexes are adapter positions minus
   * the first visible position; for example, with the list showing 10 to 15 and the unit at 12 to
   * 14, children 2 and 4 are checked. Returns false when the list has no news feed adapter.
   */
  private static boolean isRangeFullyVisible(
      ScrollingViewProxy listView,
      View viewAtPosition) {
    boolean isRangeFullyVisible = false;

    NewsFeedAdapter adapter = FeedLoggingUtil.getNewsFeedAdapter(listView);
    if (adapter != null) {
      int listFirstVisibleItem = listView.getFirstVisiblePosition();
      int listLastVisibleItem = listView.getLastVisiblePosition();
      int listViewHeaderCount = listView.getHeaderViewsCount();
      int positionAtIndex = adapter.getUnitIndex(listView.indexOfChild(viewAtPosition));
      int unitFirstVisibleItem = adapter.getFirstPositionOfUnit(positionAtIndex);
      int unitLastVisibleItem = adapter.getLastPositionOfUnit(positionAtIndex);
      if (unitFirstVisibleItem >= listFirstVisibleItem
          && unitLastVisibleItem <= listLastVisibleItem) {
        int childUnitFirstVisibleItem =
            Math.max(unitFirstVisibleItem, listFirstVisibleItem) - listFirstVisibleItem;
        int childUnitLastVisibleItem =
            Math.min(unitLastVisibleItem, listLastVisibleItem) - listFirstVisibleItem;

        View childUnitFirstView = listView.getChildAt(childUnitFirstVisibleItem);
        View childUnitLastView = listView.getChildAt(childUnitLastVisibleItem);

        isRangeFullyVisible =
            FeedLoggingUtil.isViewFullyVisible(childUnitFirstView, listViewHeaderCount) &&
            FeedLoggingUtil.isViewFullyVisible(childUnitLastView, listViewHeaderCount);
      }
    }

    return isRangeFullyVisible;
  }

  /**
   * The percentage is relative to the list's height, not the unit's height; e.g. 300 visible
   * pixels in a 1000 px list gives 30, with integer division truncating.
   */
  private static int getVisiblePercentage(ScrollingViewProxy listView, View viewAtPosition) {
    int listHeight = listView.getHeight();
    return getVisiblePixels(listView, viewAtPosition) * 100 / listHeight;
  }

  /**
   * Sums visible pixels over the unit's rows, clipped to the list's visible range. For example, a
   * unit at 8 to 12 in a list showing 10 to 15 sums children 0 to 2. Returns 0 without a news feed
   * adapter.
   */
  private static int getVisiblePixels(ScrollingViewProxy listView, View viewAtPosition) {
    int visiblePixels = 0;

    NewsFeedAdapter adapter = FeedLoggingUtil.getNewsFeedAdapter(listView);
    if (adapter != null) {
      int listFirstVisibleItem = listView.getFirstVisiblePosition();
      int listLastVisibleItem = listView.getLastVisiblePosition();
      int listViewHeaderCount = listView.getHeaderViewsCount();
      int positionAtIndex = adapter.getUnitIndex(listView.indexOfChild(viewAtPosition));
      int unitFirstVisibleItem = adapter.getFirstPositionOfUnit(positionAtIndex);
      int unitLastVisibleItem = adapter.getLastPositionOfUnit(positionAtIndex);
      int childUnitFirstVisibleItem =
          Math.max(unitFirstVisibleItem, listFirstVisibleItem) - listFirstVisibleItem;
      int childUnitLastVisibleItem =
          Math.min(unitLastVisibleItem, listLastVisibleItem) - listFirstVisibleItem;

      for (int i = childUnitFirstVisibleItem; i <= childUnitLastVisibleItem; i++) {
        visiblePixels += FeedLoggingUtil.getVisiblePixels(listView.getChildAt(i), listViewHeaderCount);
      }
    }
    return visiblePixels;
  }

  /**
   * The enter-time-recorded flag detects edges: enter time is stamped only on a hidden-to-visible
   * change, and duration only on visible-to-hidden. The flag must be updated after both checks, or
   * each check would see the new state and miss the transition.
   */
  private void updateUnitViewState(FeedUnit feedUnit, boolean isVisible) {
    markEnterViewport(feedUnit, isVisible);
    markExitViewport(feedUnit, isVisible);
    viewportLoggingHelper.setEnterTimeRecorded(feedUnit, isVisible);
  }

  private void markEnterViewport(FeedUnit feedUnit, boolean isVisible) {
    if (isVisible && !viewportLoggingHelper.hasEnterTimeRecorded(feedUnit)) {
      viewportLoggingHelper.setEnterTime(feedUnit, clock.now());
    }
  }

  private void markExitViewport(FeedUnit feedUnit, boolean isVisible) {
    if (!isVisible && viewportLoggingHelper.hasEnterTimeRecorded(feedUnit)) {
      long duration = viewportLoggingHelper.getEnterTime(feedUnit);
      duration = clock.now() - duration;
      // Intervals under 100 ms are dropped; e.g. enter at 2000 and exit at 2050 logs nothing,
      // while exit at 2300 logs 300 if duration logging is on.
      if (duration >= 100) {
        logVpvDuration(feedUnit, duration);
      }
    }
  }

  private long getVpvDurationThreshold() {
    return qeSpec.getVpvSpec().getVpvDurationThresholdMs();
  }

  @Nullable
  private static String getDedupKey(@Nullable Object item) {
    FeedEdge feedEdge = FeedUnitHelper.getFeedEdge(item);
    return feedEdge != null ? feedEdge.getDedupKey() : null;
  }

  private static boolean isNativeNewsfeedTrackable(FeedUnit feedUnit, AnalyticsTag analyticsTag) {
    return feedUnit instanceof FeedTrackable
        && AnalyticsTag.MODULE_NATIVE_NEWSFEED == analyticsTag;
  }

  private void evictFromPartialCache(String dedupKey) {
    partialCache.evict(dedupKey);
  }
}
