/*
 * Prefetches comment feedback for feed stories so that opening a story's comments can be served
 * from cache. Stories come in either as a whole fetched feed page through prefetchFromResult or
 * one unit at a time through prefetchFromUnit, and their feedback ids are filtered and collected
 * in a shared queue guarded by mLock. flushQueue hands the collected ids to a background executor,
 * where processQueue drops ids that already have fresh data in memory or on disk and sends the
 * rest in batched network requests, logging each id's outcome to prefetch analytics. init must run
 * first, because almost every decision reads the experiment config it loads.
 */
package com.facebook.feed.feedbackprefetch;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.PrefetchAnalytics;
import com.facebook.analytics.PrefetchAnalyticsProvider;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.ufiservices.FetchFeedbackMethod;
import com.facebook.api.ufiservices.common.FetchFeedbackParams;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment;
import com.facebook.feedbackprefetch.FeedbackPrefetchQuickExperiment$Config;
import com.facebook.graphql.enums.GraphQLFeedbackReadLikelihood;
import com.facebook.graphql.executor.GraphQLCacheKeySerializer;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLConcurrencyException;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.executor.cache.GraphQLDiskCache;
import com.facebook.graphql.cache.KeyFactory;
import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class FeedbackPrefetchController {
  private static FeedbackPrefetchController sInstance;

  private static final Class<?> TAG = FeedbackPrefetchController.class;

  /**
   * Number of comment components requested per feedback, used as the first count in every
   * FetchFeedbackParams built here.
   */
  private static final int JUST_COMMENTS_COMPONENT_COUNT = 25;

  private final GraphQLQueryExecutor mGraphQLQueryExecutor;
  private final FetchFeedbackMethod mFetchFeedbackMethod;
  private final QuickExperimentController mQuickExperimentController;
  private final FeedbackPrefetchQuickExperiment mQuickExperiment;
  private final FeedStoryUtil mFeedStoryUtil;
  private final Clock mClock;
  private final GraphQLDiskCache mGraphQLDiskCache;

  private final Object mLock = new Object();
  final PrefetchAnalytics mPrefetchAnalytics;
  /**
   * Feedback ids waiting for the next flush; flushQueue swaps in a new list rather than clearing
   * this one, so it must only be read or replaced while holding mLock.
   */
  @GuardedBy("mLock") private Queue<String> mQueue;
  /**
   * Experiment settings loaded by init; stays null until then, so methods that check it throw on a
   * null config.
   */
  private FeedbackPrefetchQuickExperiment$Config config;
  private final ExecutorService mExecutor;
  @Inject
  public FeedbackPrefetchController(
      GraphQLQueryExecutor graphQLQueryExecutor,
      @DefaultExecutorService ExecutorService executor,
      FetchFeedbackMethod fetchFeedbackMethod,
      QuickExperimentController quickExperimentController,
      FeedbackPrefetchQuickExperiment quickExperiment,
      FeedStoryUtil feedStoryUtil,
      Clock clock,
      PrefetchAnalyticsProvider prefetchAnalyticsProvider,
      GraphQLDiskCache graphqlDiskCache) {
    mGraphQLQueryExecutor = graphQLQueryExecutor;
    mExecutor = executor;
    mFetchFeedbackMethod = fetchFeedbackMethod;
    mQuickExperimentController = quickExperimentController;
    mQuickExperiment = quickExperiment;
    mFeedStoryUtil = feedStoryUtil;
    mClock = clock;
    mGraphQLDiskCache = graphqlDiskCache;
    mPrefetchAnalytics = prefetchAnalyticsProvider.get("feedback_cache");
    mQueue = Lists.newLinkedList();
  }

  /**
   * Must be called before any prefetching, since it loads the config that the category checks,
   * batch size, staleness threshold and comment limit are read from.
   */
  public void init() {
    this.config = mQuickExperiment.loadConfig();

    mQuickExperimentController.registerExperiment(mQuickExperiment);
  }

  private boolean isCategoryOne() {
    Preconditions.checkNotNull(config);
    return config.prefetchCategory == 1;
  }

  /**
   * Category three prefetches only on the first feed load, so any other call returns false even
   * when the category matches.
   */
  private boolean isCategoryThreeAndAllowed(boolean forFeedOnLoad) {
    Preconditions.checkNotNull(config);
    return forFeedOnLoad && config.prefetchCategory == 3;
  }

  private boolean isPrefetchHighLikelihoodOnly() {
    Preconditions.checkNotNull(config);
    return config.prefetchHighLikelihoodOnly;
  }

  /**
   * Limits the number of stories only for a category-three first load. For example, with
   * storiesToFetchOnLoad of 5 and 20 edges it returns 5, and for a later page it returns all 20.
   */
  private int getStoriesToFetch(boolean forFeedOnLoad, int defaultStoriesToFetch) {
    Preconditions.checkNotNull(config);
    if (isCategoryThreeAndAllowed(forFeedOnLoad)) {
      return Math.min(config.storiesToFetchOnLoad, defaultStoriesToFetch);
    }
    return defaultStoriesToFetch;
  }

  /**
   * True for category one on every page and for category three on the first page only; category
   * two returns false here and is driven by the list-view preloader instead.
   */
  private boolean shouldPrefetch(boolean isFirstPage) {
    return isCategoryOne() || isCategoryThreeAndAllowed(isFirstPage);
  }

  public int getViewportBufferSize() {
    return config.viewportBufferSize;
  }

  public boolean isDuringUserInteraction() {
    Preconditions.checkNotNull(config);
    return config.duringUserInteraction;
  }

  public boolean isCategoryTwo() {
    Preconditions.checkNotNull(config);
    return config.prefetchCategory == 2;
  }

  private boolean shouldPrefetchToDb() {
    Preconditions.checkNotNull(config);
    return config.prefetchToDb;
  }

  private boolean shouldNotShowPrefetchedData() {
    Preconditions.checkNotNull(config);
    return config.notShowPrefetchedData;
  }

  /**
   * Queues feedback from the first storiesToFetch edges under one lock hold and then flushes them
   * as a single background batch; a null result, page or edge list makes it a no-op.
   */
  public void prefetchFromResult(boolean isFirstPage, FetchFeedResult result) {
    Preconditions.checkNotNull(config);

    if (result == null || !shouldPrefetch(isFirstPage)) {
      return;
    }

    FeedHomeStories stories = result.getFeedHomeStories();
    if (stories == null || stories.getEdges() == null) {
      return;
    }

    ImmutableList<FeedUnitEdge> feedUnits = stories.getEdges();
    int storiesToFetch = getStoriesToFetch(isFirstPage, feedUnits.size());

    synchronized (mLock) {
      for (int i = 0; i < storiesToFetch; i++) {
        prefetchFromUnit(feedUnits.get(i).getFeedUnit());
      }
      flushQueue();
    }
  }

  /**
   * Queues the unit's feedback without flushing, so callers decide when the accumulated ids are
   * sent through flushQueue.
   */
  public void prefetchFromUnit(FeedUnit unit) {
    synchronized (mLock) {
      if (shouldPrefetchUnit(unit)) {
        for (GraphQLFeedback feedback : mFeedStoryUtil.getFeedbacks(unit)) {
          queueFeedback(feedback);
        }
      }
    }
  }

  /**
   * Units that are not stories always pass. Page stories are skipped unless prefetchPages is set.
   * When only high-likelihood prefetching is on, a story with feedback passes only for HIGH
   * likelihood, and for UNKNOWN an analytics event is logged for each of its feedbacks before it
   * is rejected.
   */
  private boolean shouldPrefetchUnit(@Nullable FeedUnit unit) {
    if (unit == null) {
      return false;
    }
    if (!(unit instanceof GraphQLStory)) {
      return true;
    }
    GraphQLStory story = (GraphQLStory)unit;
    if (!config.prefetchPages && mFeedStoryUtil.isPageStory(story)) {
      return false;
    }
    if (!isPrefetchHighLikelihoodOnly() || story.getFeedback() == null) {
      return true;
    }
    GraphQLFeedbackReadLikelihood likelihood = story.getFeedback().readLikelihood;
    if (likelihood == GraphQLFeedbackReadLikelihood.UNKNOWN) {
      for (GraphQLFeedback feedback : mFeedStoryUtil.getFeedbacks(unit)) {
        mPrefetchAnalytics.logEvent(feedback.getId(), "unknown_likelihood");
      }
    }
    return likelihood == GraphQLFeedbackReadLikelihood.HIGH;
  }

  /**
   * Feedback with no comments is never prefetched, and an id that analytics already records as
   * prefetched is skipped.
   */
  private boolean needsPrefetch(GraphQLFeedback feedback) {
    Preconditions.checkNotNull(feedback);
    if (feedback.getCommentCount() == 0) {
      return false;
    }
    return !mPrefetchAnalytics.wasPrefetched(feedback.getId());
  }

  /**
   * Builds the same kind of request a cache read would use and asks the disk cache whether it
   * holds it. The max cache age is the staleness threshold divided by 1000, so a threshold of
   * 60000 becomes 60.
   */
  private boolean isCachedOnDisk(String feedbackId, boolean diffCacheKeys) {
    FetchFeedbackParams fetchFeedbackParams = new FetchFeedbackParams(feedbackId,
        JUST_COMMENTS_COMPONENT_COUNT,
        config.commentPrefetchLimit,
        DataFreshnessParam.DO_NOT_CHECK_SERVER);

    GraphQLRequest<?> request = mFetchFeedbackMethod.createRequest(fetchFeedbackParams)
        .setMaxCacheAge(config.stalenessThreshold / 1000L);

    if (diffCacheKeys) {
      useDummyCacheKeys(request);
    }

    return mGraphQLDiskCache.contains(request);
  }

  /**
   * A missing in-memory entry or a stale one both mean the id still needs fetching.
   */
  private boolean shouldFetch(String feedbackId, boolean diffCacheKeys) {
    GraphQLFeedback feedback = lookupFeedbackInMemory(feedbackId, diffCacheKeys);

    if (feedback == null) {
      return true;
    } else {
      return isStale(feedback);
    }
  }

  /**
   * Returns null for an empty id or when the lookup throws anything other than
   * GraphQLConcurrencyException, and callers then treat the feedback as missing.
   */
  private GraphQLFeedback lookupFeedbackInMemory(
      String commentsUrl, boolean diffCacheKeys) {
    if (Strings.isNullOrEmpty(commentsUrl)) {
      return null;
    }

    GraphQLResult<GraphQLFeedback> result = null;

    FetchFeedbackParams fetchFeedbackParams = new FetchFeedbackParams(
        commentsUrl,
        JUST_COMMENTS_COMPONENT_COUNT,
        JUST_COMMENTS_COMPONENT_COUNT,
        DataFreshnessParam.DO_NOT_CHECK_SERVER);

    try {
      GraphQLRequest<?> request = mFetchFeedbackMethod.createRequest(fetchFeedbackParams);

      if (diffCacheKeys) {
        useDummyCacheKeys(request);
      }

      // Only checks the memory cache
      result = mGraphQLQueryExecutor.getFromMemoryCache((GraphQLRequest<GraphQLFeedback>) request);

    } catch (GraphQLConcurrencyException e) {
      // The exception still carries a possibly stale result, which is used for the staleness check
      result = e.getResult();
      BLog.verbose(TAG, "FeedbackLoader: Memory cache lookup returning possibly stale result", e);
    } catch (Exception e) {
      BLog.debug(TAG, "FeedbackLoader: Memory cache lookup feedback cache query failed", e);
    }

    // The result can hold no data even when it is non-null, so null data is also passed on to the
    // caller as missing.
    return result != null ? result.getData() : null;
  }

  /**
   * Incomplete feedback, or feedback without any loaded comments, is treated like expired data so
   * that it is fetched again.
   */
  private boolean isStale(GraphQLFeedback feedback) {
    return feedback == null
        || feedback.isIncomplete()
        || feedback.getComments() == null
        || feedback.getComments().isEmpty()
        || isExpired(feedback);
  }

  /**
   * Expired once the fetch time plus the threshold is before now; for example, fetched at 1000
   * with a threshold of 500, it is expired at 1600 but not at 1400.
   */
  private boolean isExpired(GraphQLFeedback feedback) {
    return feedback.getFetchTimeMs() + config.stalenessThreshold < mClock.now();
  }

  /**
   * The queue does no duplicate check of its own, so the same id queued twice before a flush
   * appears twice in the batch unless needsPrefetch rejects it.
   */
  public void queueFeedback(GraphQLFeedback feedback) {
    if (feedback != null && feedback.getCommentCount() != 0 && needsPrefetch(feedback)) {
      synchronized (mLock) {
        mQueue.add(feedback.getId());
      }
    }
  }

  /**
   * Swapping in a new list under the lock lets other threads keep queueing while the old batch,
   * now owned only by the runnable, is processed on the executor without holding the lock.
   */
  public void flushQueue() {
    Preconditions.checkNotNull(config);
    final Queue<String> batch;
    synchronized (mLock) {
      if (mQueue.isEmpty()) {
        return;
      }
      batch = mQueue;
      mQueue = Lists.newLinkedList();
    }

    mExecutor.execute(new Runnable() {
      @Override
      public void run() {
        processQueue(batch);
      }
    });
  }

  /**
   * Runs on the executor. An id is kept only when memory holds nothing fresh and the disk cache
   * lacks it. When prefetched data is kept hidden, the same checks must also pass under the
   * prefixed cache keys. Kept ids are sent in chunks of storyBatchSize: with a size of 10 and 25
   * kept ids, the requests carry 10, 10 and then 5 ids.
   */
  private void processQueue(Queue<String> batch) {
    ArrayList<String> notCachedBatch = Lists.newArrayListWithExpectedSize(Math.min(config.storyBatchSize, batch.size()));

    for (String feedbackId : batch) {
      if (shouldFetch(feedbackId, false) && !isCachedOnDisk(feedbackId, false) &&
          (!shouldNotShowPrefetchedData() ||
              (shouldNotShowPrefetchedData() && shouldFetch(feedbackId, true) &&
              !isCachedOnDisk(feedbackId, true)))) {
        notCachedBatch.add(feedbackId);
      }

      if (notCachedBatch.size() >= config.storyBatchSize) {
        fetchBatch(notCachedBatch);
        notCachedBatch.clear();
      }
    }
    // Sends the leftover partial chunk; fetchBatch returns at once if it is empty.
    fetchBatch(notCachedBatch);
  }

  /**
   * Running total of ids handed to fetchBatch across all batches.
   */
  private int mRequestCount = 0;
  /**
   * Sends one multi-id request that asks the server for new data, first logging a start event for
   * every id. Afterwards it logs either success or failure for every id in the batch.
   */
  private void fetchBatch(ArrayList<String> batch) {
    if (batch.isEmpty()) {
      return;
    }
    mRequestCount += batch.size();



    final String[] ids = batch.toArray(new String[batch.size()]);
    FetchFeedbackParams fetchFeedbackParams = new FetchFeedbackParams(ids,
        JUST_COMMENTS_COMPONENT_COUNT,
        config.commentPrefetchLimit,
        FetchFeedbackParams.FetchType.COMPLETE,
        DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);

    for (String feedbackId : ids) {
      mPrefetchAnalytics.logPrefetchStarted(feedbackId);
    }

    GraphQLRequest<?> request = mFetchFeedbackMethod.createRequest(fetchFeedbackParams);

    // With database prefetching enabled, the response is written through the full cache policy.
    if (shouldPrefetchToDb()) {
      request.setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
    }

    // Prefixed keys store the response apart from regular feedback entries, matching the keys
    // processQueue checks when its diffCacheKeys argument is true.
    if (shouldNotShowPrefetchedData()) {
      useDummyCacheKeys(request);
    }

    final ListenableFuture<OperationResult> future
        = GraphQLQueryExecutor.toOperationResultFuture(mGraphQLQueryExecutor.execute(request));
    // The listener runs on mExecutor only after the future completes, so wasSuccessful reads a
    // finished result.
    future.addListener(new Runnable() {
      @Override
      public void run() {
        if (wasSuccessful(future)) {
          for (String feedbackId : ids) {
            mPrefetchAnalytics.logPrefetchSucceeded(feedbackId);
          }
        } else {
          for (String feedbackId : ids) {
            mPrefetchAnalytics.logPrefetchFailed(feedbackId);
          }
        }
      }
    }, mExecutor);
  }

  /**
   * Any exception thrown by get, such as a failed request, is logged and counted as a failure.
   */
  private boolean wasSuccessful(ListenableFuture<OperationResult> result) {
    try {
      OperationResult operationResult = result.get();
      return operationResult != null && operationResult.isSuccess();
    } catch (Exception e) {
      BLog.error(TAG, e, "Prefetch feedback was unsuccessful");
      return false;
    }
  }

  // Prefixes the cache keys so these requests are cached apart from regular feedback queries
  private void useDummyCacheKeys(GraphQLRequest<?> request) {
    request.setCacheKeySerializer(new GraphQLCacheKeySerializer() {
      @Override
      public String serialize(GraphQLRequest request, KeyFactory keyFactory) {
        return "dummy_cache_key_serializer_" +
            FetchFeedbackMethod.getCacheKey(request, keyFactory);
      }

      @Override
      public boolean isDefault() {
        return false;
      }
    });
  }

  private static FeedbackPrefetchController createInstance(InjectorLike injector) {
    return new FeedbackPrefetchController(
        GraphQLQueryExecutor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        FetchFeedbackMethod.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        FeedbackPrefetchQuickExperiment.getInstance(injector),
        FeedStoryUtil.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        injector.getInstance(PrefetchAnalyticsProvider.class),
        GraphQLDiskCache.getInstance(injector));
  }

  /**
   * Creates the shared instance lazily under the class lock and inside the singleton scope,
   * restoring the previous scope afterwards. Before the instance exists, a null injector makes
   * this return null.
   */
  public static @Nullable FeedbackPrefetchController getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedbackPrefetchController.class) {
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            sInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return sInstance;
  }
}
