package com.facebook.feed.data;

import android.os.Bundle;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.model.FetchResultState;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPageInfo;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Loads the stories of one feed type into its FeedUnitCollection through the blue service: the
 * head (newer stories, replacing or preceding what is held) and the tail (older stories, after
 * the last cursor). The owner (the feed fragment) is told before and after each change of the
 * stories and when a fetch completes.
 */
public class FeedDataLoader {
  static final Class<?> TAG = FeedDataLoader.class;
  static final CallerContext CALLER_CONTEXT = new CallerContext(FeedDataLoader.class, "native_newsfeed");

  /** Stories asked for by one fetch. */
  private static final int FETCH_COUNT = 10;
  private static final int HISTORY_SIZE = 10;

  final Clock clock;
  final Executor uiThreadExecutor;
  final Provider<FbNetworkManager> networkManagerProvider;
  final Provider<FbErrorReporter> errorReporterProvider;
  final FeedUnitCollection feedUnits;
  /** Last outcomes of the fetches, for debugging, by kind of outcome. */
  final Map<String, String> debugData = Maps.newHashMap();
  /** The last head loader states, oldest first. */
  final List<String> headLoaderStatusHistory = Lists.newArrayList();

  FeedDataLoader$AutoRefreshStatus autoRefreshStatus = FeedDataLoader$AutoRefreshStatus.OFF;
  FeedDataLoader$HeadLoaderStatus headLoaderStatus = FeedDataLoader$HeadLoaderStatus.NOT_LOADING;
  FeedDataLoader$TailLoaderStatus tailLoaderStatus = FeedDataLoader$TailLoaderStatus.NOT_LOADING;
  long lastInvalidStoriesCheckTime;

  private final BlueServiceOperationFactory operationFactory;
  private final AndroidThreadUtil threadUtil;

  private FeedType feedType = FeedType.NEWS_FEED;
  private boolean eager;
  @Nullable private FeedDataLoaderListener listener;
  @Nullable private String tailCursor;
  private boolean hasMoreToLoad = true;
  private boolean loadedOnce;
  /** The cache held no older stories: the next tail fetch asks the server. */
  private boolean checkServerForTail;
  private FetchPortion currentPortion = FetchPortion.FULL;
  @Nullable private ListenableFuture<OperationResult> headFuture;
  @Nullable private ListenableFuture<OperationResult> tailFuture;
  private final Runnable autoRefreshRunnable = new FeedDataLoader$1(this);

  @Inject
  public FeedDataLoader(
      BlueServiceOperationFactory operationFactory,
      FeedUnitCollection feedUnits,
      Clock clock,
      AndroidThreadUtil threadUtil,
      Provider<FbNetworkManager> networkManagerProvider,
      Provider<FbErrorReporter> errorReporterProvider) {
    this.operationFactory = operationFactory;
    this.feedUnits = feedUnits;
    this.clock = clock;
    this.threadUtil = threadUtil;
    this.uiThreadExecutor = new Executor() {
      @Override
      public void execute(Runnable command) {
        FeedDataLoader.this.threadUtil.runOnUiThread(command);
      }
    };
    this.networkManagerProvider = networkManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * A new loader on every call: each feed type keeps its own (FeedDataLoaderFactory).
   */
  public static FeedDataLoader getInstance(final InjectorLike injector) {
    return new FeedDataLoader(
        BlueServiceOperationFactory.getInstance(injector),
        FeedUnitCollection.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        new Provider<FbNetworkManager>() {
          @Override
          public FbNetworkManager get() {
            return FbNetworkManager.getInstance(injector);
          }
        },
        new Provider<FbErrorReporter>() {
          @Override
          public FbErrorReporter get() {
            return FbErrorReporterImpl.getInstance(injector);
          }
        });
  }

  public static Provider<FeedDataLoader> getProvider(final InjectorLike injector) {
    return new Provider<FeedDataLoader>() {
      @Override
      public FeedDataLoader get() {
        return getInstance(injector);
      }
    };
  }

  public FeedType getFeedType() {
    return feedType;
  }

  public void setFeedType(FeedType feedType) {
    this.feedType = feedType;
  }

  /**
   * An eager loader (the preferred feed type's) starts loading as soon as it gets a listener.
   */
  public void setEager(boolean eager) {
    this.eager = eager;
  }

  public void setListener(@Nullable FeedDataLoaderListener listener) {
    this.listener = listener;
    if (listener != null && eager && !loadedOnce) {
      load();
    }
  }

  public FeedUnitCollection getStories() {
    return feedUnits;
  }

  public boolean hasStories() {
    return feedUnits.size() > 0;
  }

  public boolean hasMoreToLoad() {
    return hasMoreToLoad;
  }

  public boolean isLoading() {
    return headLoaderStatus != FeedDataLoader$HeadLoaderStatus.NOT_LOADING
        || tailLoaderStatus != FeedDataLoader$TailLoaderStatus.NOT_LOADING;
  }

  public FetchPortion getCurrentPortion() {
    return currentPortion;
  }

  /**
   * The first load: the head of the feed, cached stories accepted.
   */
  public void load() {
    fetch(DataFreshnessParam.STALE_DATA_OKAY, FetchPortion.FULL, false);
  }

  /**
   * Newer stories from the server, replacing the ones held.
   */
  public void refresh() {
    fetch(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA, FetchPortion.FULL, true);
  }

  /**
   * Fetches the head of the feed. With replaceExisting the stories held are dropped when the
   * result arrives; otherwise new ones go before them.
   */
  public void fetch(DataFreshnessParam freshness, FetchPortion portion, boolean replaceExisting) {
    if (headLoaderStatus != FeedDataLoader$HeadLoaderStatus.NOT_LOADING) {
      return;
    }
    loadedOnce = true;
    currentPortion = portion;
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.LOADING);
    FetchFeedParams params = new FetchFeedParams(
        feedType,
        FETCH_COUNT,
        freshness,
        replaceExisting || !hasStories()
            ? FetchFeedParams.FetchTypeForLogging.INITIALIZATION
            : FetchFeedParams.FetchTypeForLogging.HEAD,
        null,
        null,
        false);
    headFuture = startFetch(params, FeedDataLoader$FetchFeedDirection.BEFORE, replaceExisting);
  }

  /**
   * Fetches the stories after the last one held, if the feed has more.
   */
  public void loadMore() {
    if (!hasMoreToLoad || tailLoaderStatus != FeedDataLoader$TailLoaderStatus.NOT_LOADING
        || headLoaderStatus != FeedDataLoader$HeadLoaderStatus.NOT_LOADING) {
      return;
    }
    // The owner is still handling the last result; its stories are not shown yet.
    if (listener != null && listener.isFetchPending()) {
      return;
    }
    tailLoaderStatus = FeedDataLoader$TailLoaderStatus.LOADING;
    DataFreshnessParam freshness = checkServerForTail
        ? DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA
        : DataFreshnessParam.STALE_DATA_OKAY;
    checkServerForTail = false;
    FetchFeedParams params = new FetchFeedParams(
        feedType,
        FETCH_COUNT,
        freshness,
        FetchFeedParams.FetchTypeForLogging.TAIL,
        null,
        tailCursor,
        false);
    tailFuture = startFetch(params, FeedDataLoader$FetchFeedDirection.AFTER, false);
  }

  /**
   * Starts the fetch of one end of the feed with the defaults of that end.
   */
  void fetchInDirection(FeedDataLoader$FetchFeedDirection direction) {
    if (direction == FeedDataLoader$FetchFeedDirection.BEFORE) {
      fetch(DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA, FetchPortion.FULL, false);
    } else {
      loadMore();
    }
  }

  private ListenableFuture<OperationResult> startFetch(
      final FetchFeedParams params,
      final FeedDataLoader$FetchFeedDirection direction,
      final boolean replaceExisting) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("fetchFeedParams", params);
    final long startTime = clock.now();
    notifyLoadingStateChanged();
    ListenableFuture<OperationResult> future = operationFactory
        .newInstance(FeedOperationTypes.FETCH_NEWS_FEED, bundle, ErrorPropagation.BY_EXCEPTION, CALLER_CONTEXT)
        .start();
    if (direction == FeedDataLoader$FetchFeedDirection.AFTER) {
      // The tail's callback takes the result to the UI thread itself.
      Futures.addCallback(
          future,
          new FeedDataLoader$10(this, params.getFreshness(), startTime, CALLER_CONTEXT),
          MoreExecutors.directExecutor());
      return future;
    }
    threadUtil.addUiThreadCallback(future, new AbstractDisposableFutureCallback<OperationResult>() {
      @Override
      protected void onSuccessfulResult(OperationResult result) {
        FetchFeedResult fetchFeedResult = result.getResultData();
        if (fetchFeedResult == null) {
          onFetchError(new IllegalStateException("Feed fetch gave no result"),
              direction == FeedDataLoader$FetchFeedDirection.BEFORE);
          return;
        }
        if (replaceExisting) {
          feedUnits.clear();
          tailCursor = null;
        }
        onFetchResult(params.getFreshness(), fetchFeedResult, direction, false,
            clock.now() - startTime);
      }

      @Override
      protected void onNonCancellationFailure(Throwable throwable) {
        debugData.put(
            (direction == FeedDataLoader$FetchFeedDirection.BEFORE
                ? "LastNewerStoriesFailure_" : "LastOlderStoriesFailure_") + params.getFreshness(),
            throwable.getMessage() + " time=" + clock.now());
        onFetchError(throwable, direction == FeedDataLoader$FetchFeedDirection.BEFORE);
      }
    });
    return future;
  }

  /**
   * Adds the fetched stories at their end of the feed and tells the listener. A chunk (a part
   * of a result delivered while the fetch runs) leaves the loader loading.
   */
  void onFetchResult(
      DataFreshnessParam freshness,
      FetchFeedResult result,
      FeedDataLoader$FetchFeedDirection direction,
      boolean isChunk,
      long elapsedMs) {
    boolean atHead = direction == FeedDataLoader$FetchFeedDirection.BEFORE;
    debugData.put(
        (atHead ? "LastNewerStoriesSuccess_" : "LastOlderStoriesSuccess_") + freshness,
        result + " time=" + clock.now());
    notifyBeforeDataChanged();
    feedUnits.addEdges(result.getEdges(), atHead);
    GraphQLPageInfo pageInfo = result.getPageInfo();
    if (!atHead || tailCursor == null) {
      tailCursor = pageInfo == null ? tailCursor : pageInfo.getEndCursor();
      hasMoreToLoad = (pageInfo != null && pageInfo.hasNextPage()) || checkServerForTail;
    }
    notifyAfterDataChanged();
    if (!isChunk) {
      if (atHead) {
        setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.NOT_LOADING);
      } else {
        markTailLoadFinished();
      }
      notifyLoadingStateChanged();
    }
    FetchResultState state = result.getEdges().isEmpty() && !hasStories()
        ? FetchResultState.EMPTY
        : FetchResultState.SUCCESS;
    onFetchFinished(true, result, state, null, result.getEdges().size(),
        isChunk ? FetchPortion.CHUNKED_REMAINDER : currentPortion);
  }

  /**
   * A failed fetch: the loader stops loading that end, and the listener is told.
   */
  void onFetchError(Throwable error, boolean isHead) {
    BLog.warn(TAG, "Feed fetch failed", error);
    if (isHead) {
      onHeadFetchFailed(false);
    } else {
      markTailLoadFinished();
    }
    notifyLoadingStateChanged();
    onFetchFinished(false, null, FetchResultState.SERVICE_EXCEPTION, error.getMessage(), -1,
        currentPortion);
  }

  /**
   * A fetch of one end failed or was cancelled after elapsedMs. The tail stops loading (the head's
   * callback resets the head itself); a failure, not a cancellation (the loader's own reset), is
   * told to the listener.
   */
  void onFetchFailed(
      Throwable error,
      FeedDataLoader$FetchFeedDirection direction,
      long elapsedMs,
      CallerContext callerContext) {
    BLog.warn(TAG, "Feed fetch " + direction + " for " + callerContext + " failed after "
        + elapsedMs + " ms", error);
    if (direction == FeedDataLoader$FetchFeedDirection.AFTER) {
      markTailLoadFinished();
    }
    notifyLoadingStateChanged();
    if (!(error instanceof CancellationException)) {
      onFetchFinished(false, null, FetchResultState.SERVICE_EXCEPTION, error.getMessage(), -1,
          currentPortion);
    }
  }

  /**
   * A head fetch whose stories came in chunks (FeedDataLoader$FeedFetchProgressListener) ended:
   * the chunks have already replaced (replaceExisting) or preceded the stories held.
   */
  void onHeadFetchSucceeded(boolean replaceExisting) {
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.NOT_LOADING);
    notifyLoadingStateChanged();
  }

  /**
   * A cache-only tail fetch found no older stories: the feed may still have some on the server.
   */
  void onTailCacheExhausted() {
    checkServerForTail = true;
  }

  void onHeadFetchFailed(boolean replaceExisting) {
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.NOT_LOADING);
  }

  void onHeadChunkLoaded() {
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.LOADING_CHUNKS);
  }

  void onHeadChunkFailed() {
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.NOT_LOADING);
  }

  /**
   * Neither end is loading any more.
   */
  void clearLoadingStatus() {
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.NOT_LOADING);
    markTailLoadFinished();
    notifyLoadingStateChanged();
  }

  void markTailLoadFinished() {
    tailLoaderStatus = FeedDataLoader$TailLoaderStatus.NOT_LOADING;
  }

  /**
   * Chunks are checked against the loader's state only while a fetch of theirs can run.
   */
  boolean shouldVerifyLoaderState() {
    return loadedOnce;
  }

  boolean isOnUiThread() {
    return threadUtil.isUiThread();
  }

  void onFetchFinished(
      boolean success,
      @Nullable FetchFeedResult result,
      FetchResultState state,
      @Nullable String message,
      int count,
      FetchPortion portion) {
    if (listener != null) {
      if (result != null) {
        listener.onFeedFetched(result);
      }
      listener.onFetchCompleted(success, result, state, message, count, portion);
    }
  }

  /**
   * Puts refreshed versions of stories the feed holds in place of the old ones; stories it does
   * not hold are left out.
   */
  void updateStories(List<? extends FeedUnit> stories) {
    notifyBeforeDataChanged();
    for (FeedUnit story : stories) {
      feedUnits.updateFeedUnit(story);
    }
    notifyAfterDataChanged();
  }

  void notifyFeedChanged() {
    notifyBeforeDataChanged();
    notifyAfterDataChanged();
  }

  private void notifyBeforeDataChanged() {
    if (listener != null) {
      listener.onBeforeDataChanged();
    }
  }

  private void notifyAfterDataChanged() {
    if (listener != null) {
      listener.onDataChanged();
      listener.onAfterDataChanged();
    }
  }

  private void notifyLoadingStateChanged() {
    if (listener != null) {
      listener.onLoadingStateChanged(isLoading());
    }
  }

  private void setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus status) {
    headLoaderStatus = status;
    headLoaderStatusHistory.add(status + "@" + clock.now() + ";");
    if (headLoaderStatusHistory.size() > HISTORY_SIZE) {
      headLoaderStatusHistory.remove(0);
    }
  }

  /**
   * Drops the stories after the first position ones (a debugging aid); the tail loads again.
   */
  public void cutStories(int position) {
    notifyBeforeDataChanged();
    for (int i = feedUnits.size() - 1; i >= position; i--) {
      FeedEdge edge = feedUnits.getEdge(i);
      feedUnits.removeEdge(edge);
    }
    if (feedUnits.size() > 0) {
      tailCursor = feedUnits.getEdge(feedUnits.size() - 1).getCursor();
    }
    hasMoreToLoad = true;
    notifyAfterDataChanged();
  }

  /**
   * Refreshes the feed after the delay, while auto refresh is on and the device is online.
   */
  public void scheduleRefresh(long delayMs) {
    autoRefreshStatus = FeedDataLoader$AutoRefreshStatus.ON;
    threadUtil.removeCallbacks(autoRefreshRunnable);
    threadUtil.postDelayed(autoRefreshRunnable, delayMs);
  }

  void autoRefresh() {
    autoRefreshStatus = FeedDataLoader$AutoRefreshStatus.OFF;
    refresh();
  }

  /**
   * Cancels the fetches under way and forgets where the feed ended; the stories stay.
   */
  public void reset() {
    resetLoader();
    notifyLoadingStateChanged();
  }

  void resetLoader() {
    if (headFuture != null) {
      headFuture.cancel(false);
      headFuture = null;
    }
    if (tailFuture != null) {
      tailFuture.cancel(false);
      tailFuture = null;
    }
    threadUtil.removeCallbacks(autoRefreshRunnable);
    autoRefreshStatus = FeedDataLoader$AutoRefreshStatus.OFF;
    setHeadLoaderStatus(FeedDataLoader$HeadLoaderStatus.NOT_LOADING);
    tailLoaderStatus = FeedDataLoader$TailLoaderStatus.NOT_LOADING;
    tailCursor = null;
    hasMoreToLoad = true;
    checkServerForTail = false;
    loadedOnce = false;
    currentPortion = FetchPortion.FULL;
  }

  /**
   * Resets the loader and drops its stories.
   */
  public void clear() {
    resetLoader();
    clearData();
  }

  public void clearData() {
    notifyBeforeDataChanged();
    feedUnits.clear();
    notifyAfterDataChanged();
  }

  /**
   * The owner let go of the loader: fetches under way go on, but no one is told of them.
   */
  public void onRelease() {
    listener = null;
    threadUtil.removeCallbacks(autoRefreshRunnable);
  }

  /**
   * While the unseen feed shows, only unseen stories are listed.
   */
  public void onUnseenFeedShown() {
    notifyBeforeDataChanged();
    feedUnits.showUnseenStories(feedUnits.getUnseenStoryCount());
    notifyAfterDataChanged();
  }

  public void onUnseenFeedExited(boolean wasShowingFeed) {
    notifyBeforeDataChanged();
    feedUnits.clearUnseenStories();
    notifyAfterDataChanged();
    if (wasShowingFeed) {
      refresh();
    }
  }

  public Map<String, String> getDebugData() {
    return debugData;
  }
}
