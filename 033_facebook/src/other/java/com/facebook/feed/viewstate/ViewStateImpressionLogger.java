/*
 * Records viewport impressions for feed units as the list reports position changes, but only while
 * the minimap, unseen-fringing or either feed-refresh check is on. For a unit actually in view, it
 * looks up the FeedEdge by log id in the collection given to setFeedUnits. It then saves an
 * impression stamped by the clock to the partial feed cache on a background executor, and hands
 * the edge to an optional listener on the caller's thread. setFeedUnits has to be called before
 * positions arrive, since the lookup dereferences the collection.
 */
package com.facebook.feed.viewstate;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.api.feedcache.db.ViewportImpression;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class ViewStateImpressionLogger
    implements ListViewViewStateManager.OnViewPositionChangedListener {

  /**
   * Interface to be notified when view state impression is logged.
   */
  public static interface ViewStateImpressionListener {
    /**
     * Called when a certain FeedEdge is being logged for a view state impression.
     * @param edge the FeedEdge of a unit that had view state impression logged for.
     */
    void onImpression(FeedEdge edge);
  }

  private final FeedUnitPartialCache feedUnitCache;
  private final Clock clock;
  private final ExecutorService executor;
  private final MinimapQuickExperimentController minimapController;
  private final UnseenFringingQuickExperimentController unseenFringingController;
  private final FeedRefreshController feedRefreshController;
  private final SeenStateUtil seenStateUtil;
  /**
   * Maps view-state log ids to feed edges; replaced wholesale by setFeedUnits.
   */
  private FeedUnitCollection feedUnits;
  /**
   * At most one listener; setting another replaces it, and clearImpressionListener removes it.
   */
  private ViewStateImpressionListener impressionListener;

  @Inject
  public ViewStateImpressionLogger(Clock clock,
                                   @DefaultExecutorService ExecutorService executor,
                                   FeedUnitPartialCache feedUnitCache,
                                   MinimapQuickExperimentController minimapController,
                                   UnseenFringingQuickExperimentController unseenFringingController,
                                   FeedRefreshController feedRefreshController,
                                   SeenStateUtil seenStateUtil) {
    this.clock = clock;
    this.executor = executor;
    this.feedUnitCache = feedUnitCache;
    this.minimapController = minimapController;
    this.unseenFringingController = unseenFringingController;
    this.feedRefreshController = feedRefreshController;
    this.seenStateUtil = seenStateUtil;
  }

  public static ViewStateImpressionLogger getInstance(InjectorLike injector) {
    return new ViewStateImpressionLogger(
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        (FeedUnitPartialCache) FeedUnitPartialCache.getInstance(injector),
        (MinimapQuickExperimentController) MinimapQuickExperimentController.getInstance(injector),
        (UnseenFringingQuickExperimentController) UnseenFringingQuickExperimentController.getInstance(injector),
        (FeedRefreshController) FeedRefreshController.getInstance(injector),
        (SeenStateUtil) SeenStateUtil.getInstance(injector));
  }

  public void setImpressionListener(ViewStateImpressionListener impressionListener) {
    this.impressionListener = impressionListener;
  }

  public void clearImpressionListener() {
    this.impressionListener = null;
  }

  public void setFeedUnits(FeedUnitCollection feedUnits) {
    this.feedUnits = feedUnits;
  }

  @Override
  public void onViewPositionChanged(
      int firstVisibleUnit,
      int viewStateLogId,
      boolean isActuallyInView) {

    // The feature checks come first, so with all four false nothing is looked up, logged or
    // reported, even for units in view.
    if ((minimapController.isEnabled() ||
        unseenFringingController.isEnabled() ||
        feedRefreshController.isRefreshEnabled() ||
        feedRefreshController.isRefreshExperimentEnabled()) &&
        isActuallyInView) {

      FeedEdge feedEdge = feedUnits.getFeedEdge(viewStateLogId);
      String unitId = seenStateUtil.getUnitId(feedEdge);
      // Logging and notifying are independent: an empty unit id skips only the cache write, and a
      // null edge skips only the listener.
      logImpression(unitId);
      notifyListener(feedEdge);
    }
  }

  private void logImpression(final String unitId) {
    if (!StringUtil.isEmpty(unitId)) {
      // The cache write runs on the executor so the caller's thread does not wait on storage; the
      // timestamp is read when the task runs, not when the position was reported.
      executor.execute(new Runnable() {
        @Override
        public void run() {
          feedUnitCache.saveImpression(new ViewportImpression(
              unitId,
              clock.now()));
        }
      });
    }
  }

  private void notifyListener(FeedEdge feedEdge) {
    if (impressionListener != null && feedEdge != null) {
      impressionListener.onImpression(feedEdge);
    }
  }
}
