/*
 * Checks service results and filters fetched feed results. handleOperation lets fetch-feed and
 * FETCH_FEED_UNITS operations through unchecked. Every other operation goes to checkResult, which
 * rejects a FetchFeedResult and logs a lone FeedUnit that has no supported row type.
 * filterFeedResult is a separate entry point: it runs each edge through filterEdge, logs kept
 * units that have the unknown row type, and builds a new FetchFeedResult only when at least one
 * edge was dropped or replaced.
 */
package com.facebook.feed.server;

import android.os.Parcelable;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.build.BuildConstants;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Filter for feed operation results. It also filters and replaces the {@link FeedUnit}s
 * of a {@link FetchFeedResult}.
 */
public class NewsFeedFilterHandler implements BlueServiceHandler.Filter {
  /**
   * Every dependency is lazy and is resolved only on its first getValue.
   */
  private final Lazy<FeedBaseRowTypes> baseRowTypes;
  private final Lazy<FeedUnitFilter> feedUnitFilter;
  private final Lazy<AnalyticsLogger> analyticsLogger;
  private final Lazy<NewsFeedAnalyticsEventBuilder> analyticsEventBuilder;
  private final Lazy<ListItemRowController> listItemRowController;

  private static NewsFeedFilterHandler newInstance(InjectorLike injector) {
    return new NewsFeedFilterHandler(
        FeedBaseRowTypes.getLazy(injector),
        FeedUnitFilter.getLazy(injector),
        AnalyticsLoggerMethodAutoProvider.getLazy(injector),
        NewsFeedAnalyticsEventBuilder.getLazy(injector),
        ListItemRowController.getLazy(injector));
  }

  /**
   * Builds a new handler on every call.
   */
  public static NewsFeedFilterHandler getInstance(InjectorLike injector) {
    return newInstance(injector);
  }

  @Inject
  public NewsFeedFilterHandler(
      Lazy<FeedBaseRowTypes> baseRowTypes,
      Lazy<FeedUnitFilter> feedUnitFilter,
      Lazy<AnalyticsLogger> analyticsLogger,
      Lazy<NewsFeedAnalyticsEventBuilder> analyticsEventBuilder,
      Lazy<ListItemRowController> listItemRowController) {
    this.baseRowTypes = baseRowTypes;
    this.feedUnitFilter = feedUnitFilter;
    this.analyticsLogger = analyticsLogger;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.listItemRowController = listItemRowController;
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler) throws Exception {
    // Results of these operation types are returned exactly as the downstream handler produced
    // them.
    if (FeedOperationTypes.isFetchFeedType(params.getType()) ||
        params.getType() == FeedOperationTypes.FETCH_FEED_UNITS) {
      return handler.handleOperation(params);
    }
    return checkResult(params, handler.handleOperation(params));
  }
  
  /**
   * Only successful results are inspected. For example, a FetchFeedResult returned by any
   * operation type other than the pass-through types throws IllegalStateException, naming that
   * type.
   */
  private OperationResult checkResult(OperationParams params, OperationResult result) {
    if (result.isSuccess()) {
      Parcelable bundledResult = result.getResultDataParcelable();
      if (bundledResult instanceof FetchFeedResult) {
        throw new IllegalStateException("Unexpected fetch result for " + params.getType());
      } else if (bundledResult instanceof FeedUnit) {
        reportUnsupportedUnit((FeedUnit) bundledResult);
      }
    }
    return result;
  }

  /**
   * Returns a wrapper that builds the handler through getInstance on first access.
   */
  public static Lazy<NewsFeedFilterHandler> lazyInstance(InjectorLike injector) {
    return new Lazy_NewsFeedFilterHandler__com_facebook_feed_server_NewsFeedFilterHandler__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Input without home stories or edges is returned as given, including null. Example: with edges
   * A (kept), B (null unit) and C (replaced by C'), a release build returns a new result with
   * edges A and C'. A debug build throws at B instead.
   */
  public FetchFeedResult filterFeedResult(FetchFeedResult fetchFeedResult, boolean requireCursor) {
    if (fetchFeedResult == null || fetchFeedResult.getFeedHomeStories() == null
        || fetchFeedResult.getEdges() == null) {
      return fetchFeedResult;
    }

    FeedUnitEdge filteredUnitEdge;
    boolean hasChanged = false;
    ImmutableList.Builder<FeedUnitEdge> builder = ImmutableList.builder();
    for (FeedUnitEdge originalUnitEdge : fetchFeedResult.getEdges()) {
      filteredUnitEdge = filterEdge(originalUnitEdge, requireCursor);
      // Compares by identity. filterEdge returns the same edge when nothing changed, so only a
      // dropped edge (null) or a rebuilt edge sets hasChanged.
      if (filteredUnitEdge != originalUnitEdge) {
        hasChanged = true;
      }
      if (filteredUnitEdge != null) {
        // Log units that have no supported row type.
        reportUnsupportedUnit(filteredUnitEdge.getFeedUnit());
        builder.add(filteredUnitEdge);
      }
    }
    // When no edge changed, the original result is returned and the built list is discarded.
    if (hasChanged) {
      // Copies every other field of the original result, so only the edge list differs.
      fetchFeedResult = new FetchFeedResult(
          fetchFeedResult.getRequestParams(),
          builder.build(),
          fetchFeedResult.getPageInfo(),
          fetchFeedResult.getFreshness(),
          fetchFeedResult.getClientTimeMs(),
          fetchFeedResult.getResultSource(),
          fetchFeedResult.getQueryName());
    }

    return fetchFeedResult;
  }

  private void reportUnsupportedUnit(FeedUnit feedUnit) {
    // Row types are compared by reference against unknownFeedUnitRowType.
    if (listItemRowController.getValue().getRowType(feedUnit) ==
        baseRowTypes.getValue().unknownFeedUnitRowType) {
      logUnsupportedUnit(feedUnit);
    }
  }

  private void logUnsupportedUnit(FeedUnit feedUnit) {
    // Stays null for units that are not stories; the event is still logged.
    String legacyApiStoryId = null;

    if (feedUnit instanceof GraphQLStory) {
      legacyApiStoryId = ((GraphQLStory) feedUnit).getLegacyApiStoryId();
    }

    analyticsLogger.getValue().reportEvent(analyticsEventBuilder.getValue()
        .buildFeedUnitEvent(legacyApiStoryId, feedUnit.getType(), "feed_unit_unsupported"));
  }

  private FeedUnitEdge filterEdge(FeedUnitEdge originalUnitEdge, boolean requireCursor) {
    FeedUnitEdge filteredUnitEdge;
    // A null unit, or a missing cursor when requireCursor is true, throws in debug builds. In
    // release builds the edge is dropped.
    if (originalUnitEdge.getFeedUnit() == null || (requireCursor && originalUnitEdge.getCursor() == null)) {
      if (BuildConstants.isDebugBuild()) {
        throw new IllegalStateException("The feedUnit cannot be null or if the FeedType has a " +
            "caching policy, the cursor cannot be null");
      }
      return null;
    }
    FeedUnit filteredFeedUnit = feedUnitFilter.getValue().filter(originalUnitEdge.getFeedUnit());
    // An identity check decides the outcome: the same unit keeps the original edge, null drops the
    // edge, and any other unit is rewrapped with the original deduplication key, sort key, cursor
    // and category.
    if (filteredFeedUnit != originalUnitEdge.getFeedUnit()) {
      if (filteredFeedUnit == null) {
        return null;
      }
      filteredUnitEdge = new FeedUnitEdge(
          filteredFeedUnit,
          originalUnitEdge.getDeduplicationKey(),
          originalUnitEdge.getSortKey(),
          originalUnitEdge.getCursor(),
          originalUnitEdge.getCategory());
    } else {
      filteredUnitEdge = originalUnitEdge;
    }

    return filteredUnitEdge;
  }

}
