/*
 * handleOperation sorts each operation by type: a cache clear empties the database before passing
 * the operation on, a cached load never reaches the next handler, a feed fetch goes through
 * handleFetchNewsFeed, and a story deletion runs down the chain first and drops the row only on
 * success. Any other type passes through untouched. Every database read goes through loadCached,
 * which counts a hit or a miss on the tracker.
 */
package com.facebook.api.feedcache.db;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feed.service.GraphPostService;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.offlinemode.qe.OfflineModeQuickExperiment;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * The link of the news feed's handler chain in front of the server that keeps the fetched feed
 * pages in the feed cache database. A fetch is answered from the database as far as its
 * freshness allows (a cached feed load always is), and what the server returns is stored; a
 * cache clear empties the database and a story deletion drops the story from it.
 */
public class FeedDbCacheServiceHandler implements BlueServiceHandler.Filter {
  /** A cached page older than this is stale. */
  private static final long MAX_UP_TO_DATE_AGE_MS = 60 * 60 * 1000;

  private final DbFeedHomeStoriesHandler dbFeedHomeStoriesHandler;
  private final FeedDbCacheCleaner feedDbCacheCleaner;
  private final Clock clock;
  private final CacheTracker cacheTracker;

  /**
   * The partial cache, feedback mutator and offline-mode experiment are the injector's; this
   * handler does not use them.
   */
  @Inject
  public FeedDbCacheServiceHandler(
      DbFeedHomeStoriesHandler dbFeedHomeStoriesHandler,
      FeedUnitPartialCache feedUnitPartialCache,
      FeedDbCacheCleaner feedDbCacheCleaner,
      Clock clock,
      FeedbackMutator feedbackMutator,
      CacheTracker.Factory cacheTrackerFactory,
      QuickExperimentController quickExperimentController,
      OfflineModeQuickExperiment offlineModeQuickExperiment) {
    this.dbFeedHomeStoriesHandler = dbFeedHomeStoriesHandler;
    this.feedDbCacheCleaner = feedDbCacheCleaner;
    this.clock = clock;
    // Named feed_db_cache; loadCached reports each read to it.
    this.cacheTracker = cacheTrackerFactory.create("feed_db_cache");
  }

  /**
   * Defers building the handler and all its injected parts to the first get; get is synchronized
   * so concurrent first calls share one instance.
   */
  public static Lazy<FeedDbCacheServiceHandler> getLazyInstance(final InjectorLike injector) {
    return new Lazy<FeedDbCacheServiceHandler>() {
      private FeedDbCacheServiceHandler instance;

      @Override
      public synchronized FeedDbCacheServiceHandler get() {
        if (instance == null) {
          instance = injector.getInstance(FeedDbCacheServiceHandler.class);
        }
        return instance;
      }
    };
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    OperationType type = params.getType();
    if (FeedOperationTypes.CLEAR_CACHE.equals(type)) {
      // Cleared before the rest of the chain runs, so the database is emptied even if a later
      // handler throws.
      feedDbCacheCleaner.clearUserData();
      return next.handleOperation(params);
    } else if (FeedOperationTypes.LOAD_CACHED_FEED.equals(type)) {
      // A miss answers with the empty result instead of asking the server.
      FetchFeedResult cached = loadCached(params);
      return OperationResult.forSuccess(cached != null ? cached : FetchFeedResult.EMPTY);
    } else if (FeedOperationTypes.FETCH_NEWS_FEED.equals(type)) {
      return handleFetchNewsFeed(params, next);
    } else if (FeedOperationTypes.DELETE_STORY.equals(type)) {
      // The server is asked first; the row is dropped only on success, so a failed delete leaves
      // the story cached.
      OperationResult result = next.handleOperation(params);
      DeleteStoryMethod.Params deleteParams =
          params.getBundle().getParcelable(GraphPostService.DELETE_STORY_PARAMS);
      // Missing delete params or a missing cache id leave the database as it is.
      if (result.isSuccess() && deleteParams != null && deleteParams.cacheId != null) {
        dbFeedHomeStoriesHandler.deleteStories(ImmutableList.of(deleteParams.cacheId));
      }
      return result;
    }
    return next.handleOperation(params);
  }

  private OperationResult handleFetchNewsFeed(OperationParams params, BlueServiceHandler next)
      throws Exception {
    FetchFeedParams fetchFeedParams = params.getBundle().getParcelable("fetchFeedParams");
    // Freshness chooses the path: CHECK_SERVER_FOR_NEW_DATA always asks the server,
    // DO_NOT_CHECK_SERVER never does, STALE_DATA_OKAY takes any cached page, and any other value
    // takes only an up-to-date one.
    DataFreshnessParam freshness = fetchFeedParams.getFreshness();
    if (freshness != DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA) {
      FetchFeedResult cached = loadCached(params);
      if (freshness == DataFreshnessParam.DO_NOT_CHECK_SERVER) {
        return OperationResult.forSuccess(cached != null ? cached : FetchFeedResult.EMPTY);
      }
      // E.g. a page cached 30 minutes ago is up to date and returned; at 90 minutes it is stale
      // and the server is asked unless stale data is okay.
      if (cached != null && (freshness == DataFreshnessParam.STALE_DATA_OKAY
          || cached.getFreshness() == DataFreshnessResult.FROM_CACHE_UP_TO_DATE)) {
        return OperationResult.forSuccess(cached);
      }
    }
    // The server's result is returned as it is, whether or not it was stored.
    OperationResult result = next.handleOperation(params);
    if (result.isSuccess()) {
      FetchFeedResult fetched = result.getResultData();
      if (fetched != null) {
        // Stored under the requested feed type so later reads of that type find it.
        dbFeedHomeStoriesHandler.insertStories(fetchFeedParams.getFeedType(), fetched);
      }
    }
    return result;
  }

  private FetchFeedResult loadCached(OperationParams params) {
    // Reads the same "fetchFeedParams" key as handleFetchNewsFeed, for both fetch and cached-load
    // operations.
    FetchFeedParams fetchFeedParams = params.getBundle().getParcelable("fetchFeedParams");
    FetchFeedResult cached =
        dbFeedHomeStoriesHandler.loadStories(fetchFeedParams, MAX_UP_TO_DATE_AGE_MS);
    // Any null read counts as a miss, including an unknown after-cursor or any before-cursor.
    if (cached != null) {
      cacheTracker.onHit();
    } else {
      cacheTracker.onMiss();
    }
    return cached;
  }
}
