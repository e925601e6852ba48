/*
 * Logs impressions as the feed list scrolls. When the minimap or fringing experiment is on,
 * onViewPositionChanged takes the edge at the first visible row, resolves it through SeenStateUtil
 * to the top-level story id, and logImpression hands that id to the executor as a
 * ViewStateImpressionLogger$1 task. setFeedUnits must be called before the first position change,
 * since feedUnits is read without a null check.
 */
package com.facebook.feed.viewstate;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class ViewStateImpressionLogger implements ListViewViewStateManager$OnViewPositionChangedListener {
  /**
   * Package-private, unlike the other dependencies, so they can be read from the task built with
   * this logger.
   */
  final Clock clock;
  final FeedUnitPartialCache partialCache;
  private final MinimapQuickExperimentController experimentController;
  private final SeenStateUtil seenStateUtil;
  private final ExecutorService executor;

  private FeedUnitCollection feedUnits;

  public static ViewStateImpressionLogger getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static ViewStateImpressionLogger createInstance(InjectorLike injector) {
    return new ViewStateImpressionLogger(
      SystemClockMethodAutoProvider.getInstance(injector),
      ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
      FeedUnitPartialCache.getInstance(injector),
      MinimapQuickExperimentController.getInstance(injector),
      SeenStateUtil.getInstance(injector));
  }

  @Inject
  public ViewStateImpressionLogger(Clock clock, @DefaultExecutorService ExecutorService executor,
       FeedUnitPartialCache partialCache, MinimapQuickExperimentController experimentController, 
       SeenStateUtil seenStateUtil) {
    this.clock = clock;
    this.executor = executor;
    this.partialCache = partialCache;
    this.experimentController = experimentController;
    this.seenStateUtil = seenStateUtil;
  }

  public void setFeedUnits(FeedUnitCollection feedUnits) {
    this.feedUnits = feedUnits;
  }

  @Override
  public void onViewPositionChanged(int firstVisibleRow, int lastVisibleRow) {
    // Either experiment alone is enough to log.
    if (experimentController.isMinimapEnabled() || experimentController.isFringingEnabled()) {
      FeedEdge topEdge = feedUnits.getEdgeAt(firstVisibleRow);
      String topStoryId = seenStateUtil.getStoryIdForEdge(topEdge);

      logImpression(topStoryId);
    }
  }

  private void logImpression(final String fromStoryId) {
    // An empty id, as returned for a null edge, logs nothing.
    if (!StringUtil.isEmpty((CharSequence) fromStoryId)) {
      // The logging work runs on the injected executor rather than in the scroll callback.
      executor.execute(new ViewStateImpressionLogger$1(this, fromStoryId));
    }
  }
}
