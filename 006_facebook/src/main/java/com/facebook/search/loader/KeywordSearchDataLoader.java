/*
 * Loads keyword search results and hands them to one registered listener. There are two paths.
 * fetch either gives the keyword to a prefetch controller, whose two callbacks return batch
 * models, or sends a direct GraphQL query through a task manager under a fixed task key. fetchPage
 * always takes the direct path with a cursor. Each path converts the raw model with its own
 * converter and sends it to onResults, or sends failures to onError. The callbacks share
 * resultsListener and isRequestInFlight, so a listener must be set before fetching, or the results
 * are silently dropped.
 */
package com.facebook.search.loader;

import com.facebook.api.prefetch.GraphQLPrefetchResult;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.KeywordSearchResultPrefetchController;
import com.facebook.search.keyword.logging.KeywordSearchPerformanceLogger;
import com.facebook.search.keyword.model.KeywordBatchSearchResultsCollectionGraphQLConverter;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;
import com.facebook.search.keyword.model.KeywordSearchResultsCollectionGraphQLConverter;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQL;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel;
import com.facebook.story.GraphQLStoryHelper;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds at most one listener at a time, and each callback delivers to whichever listener is set
 * when its result arrives, not the one set when the fetch began.
 */
@Singleton
public class KeywordSearchDataLoader {

  /**
   * Used only in sendSearchRequest, to add image size parameters to the query's parameter set.
   */
  private final SizeAwareImageUtil sizeAwareImageUtil;
  private final GraphQLStoryHelper storyHelper;

  /**
   * onError receives null for network or fetch failures, and a real GraphSearchException only when
   * converting a received model fails.
   */
  public interface OnResultsFetchedListener {
    void onResults(KeywordSearchFetchedResults results);

    void onError(@Nullable GraphSearchException exception);
  }

  /**
   * Tag for the debug line written each time sendSearchRequest runs.
   */
  private static final Class logClass = KeywordSearchDataLoader.class;
  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully built instance
   * published by another thread.
   */
  private static volatile KeywordSearchDataLoader instance;

  private final GraphQLQueryExecutor graphQLQueryExecutor;
  /**
   * Only the key "keyword_search_result_loader_key" is used, so cancelTask here affects just the
   * direct query path, never the prefetch controller.
   */
  private final TasksManager<String> tasksManager;
  private final KeywordSearchResultsCollectionGraphQLConverter resultsConverter;
  private final KeywordBatchSearchResultsCollectionGraphQLConverter batchResultsConverter;
  /**
   * The boolean passed to its methods means first page: scheduleFetch derives it from an empty
   * cursor, and both prefetch callbacks always pass true.
   */
  final KeywordSearchPerformanceLogger performanceLogger;
  private final KeywordSearchConfig config;
  private final KeywordSearchResultPrefetchController prefetchController;
  private final Executor uiExecutor;

  /**
   * While null, handleServerResults, handleBatchResults and notifyError all do nothing.
   */
  @Nullable private OnResultsFetchedListener resultsListener;
  /**
   * Guards prefetchResults so a second fetch is ignored while a prefetch is outstanding; only the
   * two callbacks reset it to false.
   */
  boolean isRequestInFlight;

  private final KeywordSearchRemoteResultCallback remoteResultCallback;
  /**
   * Its keyword is set in prefetchResults before each prefetch, and handlePrefetchResult uses it
   * to pick this query's entry out of the result map.
   */
  private final KeywordSearchRemoteResultCallback prefetchResultCallback;

  @Inject
  public KeywordSearchDataLoader(
      GraphQLQueryExecutor graphQLQueryExecutor,
      TasksManager tasksManager,
      KeywordSearchResultsCollectionGraphQLConverter resultsConverter,
      KeywordBatchSearchResultsCollectionGraphQLConverter batchResultsConverter,
      KeywordSearchPerformanceLogger performanceLogger,
      KeywordSearchConfig config,
      KeywordSearchResultPrefetchController prefetchController,
      @ForUiThread Executor uiExecutor,
      SizeAwareImageUtil sizeAwareImageUtil,
      GraphQLStoryHelper storyHelper) {

    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.tasksManager = tasksManager;
    this.resultsConverter = resultsConverter;
    this.batchResultsConverter = batchResultsConverter;
    this.performanceLogger = performanceLogger;
    this.config = config;
    this.prefetchController = prefetchController;
    this.uiExecutor = uiExecutor;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.storyHelper = storyHelper;

    // Receives a single batch results model directly; failures are ignored.
    remoteResultCallback = new KeywordSearchRemoteResultCallback() {
      @Override
      protected void onSuccessfulResult(GraphQLPrefetchResult result) {
        handlePrefetchResult(result);
      }

      @Override
      protected void onNonCancellationFailure(Throwable t) {}

      private void handlePrefetchResult(GraphQLPrefetchResult result) {
        // An empty result returns without logging, notifying the listener or resetting
        // isRequestInFlight.
        if (result == null || result.getResult() == null) {
          return;
        }
        FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel
            remoteResultsModel = (
            FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel)
                result.getResult();

        // Logged as a first-page success, since prefetches never carry a cursor.
        performanceLogger.logFetchSuccess(true);
        handleBatchResults(remoteResultsModel);
        isRequestInFlight = false;
      }
    };

    // Receives a map of batch results keyed by keyword and picks the one for this keyword.
    prefetchResultCallback = new KeywordSearchRemoteResultCallback() {
      @Override
      protected void onSuccessfulResult(GraphQLPrefetchResult result) {
        handlePrefetchResult(result);
      }

      @Override
      protected void onNonCancellationFailure(Throwable t) {
        // Reset before notifying, so a listener that calls fetch from onError can start a new
        // prefetch.
        isRequestInFlight = false;
        performanceLogger.logFetchFailure(true);

        notifyError(null);
      }

      private void handlePrefetchResult(GraphQLPrefetchResult result) {
        // Reset before any check, so both the empty and the filled outcomes allow the next
        // prefetch.
        isRequestInFlight = false;
        if (result == null || result.getResult() == null) {
          performanceLogger.logFetchFailure(true);
          return;
        }
        performanceLogger.logBatchResultsReceived();

        @SuppressWarnings("unchecked")
        FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel
            remoteResultsModel = (
            FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel)
                ((Map) result.getResult())
                    .get(getKeyword());

        handleBatchResults(remoteResultsModel);
      }
    };
  }

  /**
   * Double-checked lazy creation: the first call with a non-null injector builds the instance, and
   * later calls ignore their argument. If no instance exists yet and injector is null, this
   * returns null.
   */
  public static KeywordSearchDataLoader getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (KeywordSearchDataLoader.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope state is saved so the outer finally can restore it even if
          // construction throws.
          byte scopeState = scopeSet.getScope();

          // Build the instance inside the singleton scope, then restore the previous scope state.
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies are resolved from the injector's own injector while singleton scope
              // is active, so they come from that scope.
              instance = newInstance(injector.getInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  private static KeywordSearchDataLoader newInstance(InjectorLike injector) {
    return new KeywordSearchDataLoader(
        GraphQLQueryExecutor.getInstance(injector),
        TasksManager.getInstance(injector),
        KeywordSearchResultsCollectionGraphQLConverter.getInstance(injector),
        KeywordBatchSearchResultsCollectionGraphQLConverter.getInstance(injector),
        KeywordSearchPerformanceLogger.getInstance(injector),
        KeywordSearchConfigMethodAutoProvider.getInstance(injector),
        KeywordSearchResultPrefetchController.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        SizeAwareImageUtil.getInstance(injector),
        GraphQLStoryHelper.getInstance(injector));
  }

  /**
   * Cancels the pending direct query only when replacing an existing listener, so its late result
   * can't reach the new one. An outstanding prefetch is not cancelled and will report to the new
   * listener.
   */
  public final void setResultsListener(OnResultsFetchedListener listener) {
    if (resultsListener != null) {
      tasksManager.cancelTask("keyword_search_result_loader_key");
    }
    this.resultsListener = listener;
  }

  /**
   * Cancels the direct query even when no listener was set; a prefetch already started still
   * completes, but its results are dropped.
   */
  public final void clearResultsListener() {
    resultsListener = null;
    tasksManager.cancelTask("keyword_search_result_loader_key");
  }

  /**
   * On the prefetch path prefetchKeywords is ignored and no cursor is sent. For example,
   * fetch("cats", "dogs") with prefetch enabled sends only "cats" to the controller.
   */
  public final void fetch(String query, String prefetchKeywords) {
    if (prefetchController.shouldUsePrefetch()) {
      prefetchResults(query);
    } else {
      scheduleFetch(query, prefetchKeywords, null);
    }
  }

  /**
   * Never uses the prefetch controller, so later pages always go through the direct GraphQL query.
   */
  public final void fetchPage(String query, String prefetchKeywords, String cursor) {
    scheduleFetch(query, prefetchKeywords, cursor);
  }

  /**
   * The Callable starts the request only when the task manager invokes it, and the callback
   * reports the outcome. The first-page flag is derived from cursor the same way in both.
   */
  private void scheduleFetch(final String keyword, final String prefetchKeywords,
      final String cursor) {
    tasksManager.runTask("keyword_search_result_loader_key", new Callable<ListenableFuture<
        GraphQLResult<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel>>>() {
      private ListenableFuture<GraphQLResult<
        FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel>
        > startFetch() {
          // Strings.isNullOrEmpty makes null and "" both count as a first page, while a cursor
          // like "abc" counts as a later page.
          performanceLogger.logFetchStart(keyword, Strings.isNullOrEmpty(cursor));

          return sendSearchRequest(keyword, prefetchKeywords, cursor);
        }

      @Override
      public ListenableFuture<
          GraphQLResult<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel>>
          call() {
        return startFetch();
      }
    }, new AbstractDisposableFutureCallback<
        GraphQLResult<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel>>() {

      @Override
      protected void onSuccessfulResult(
          GraphQLResult<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel>
          result) {
        performanceLogger.logFetchSuccess(Strings.isNullOrEmpty(cursor));

        handleServerResults(result);
      }

      @Override
      protected void onNonCancellationFailure(Throwable t) {
        performanceLogger.logFetchFailure(Strings.isNullOrEmpty(cursor));

        // A fetch failure carries no exception to the listener, unlike conversion errors in
        // handleServerResults.
        notifyError(null);
      }
    });
  }

  /**
   * Base for both prefetch callbacks; it adds only a mutable keyword that subclasses read back
   * through getKeyword.
   */
  abstract static class KeywordSearchRemoteResultCallback extends
         AbstractDisposableFutureCallback<GraphQLPrefetchResult> {
    private String keyword;

    protected final void setKeyword(String keyword) {
      this.keyword = keyword;
    }

    @Nullable
    public final String getKeyword() {
      return keyword;
    }
  }

  /**
   * Single-flight: while isRequestInFlight is true, calls return without logging or starting
   * anything, so a new keyword typed during an outstanding prefetch is dropped.
   */
  private void prefetchResults(String keyword) {
    if (!isRequestInFlight) {
      isRequestInFlight = true;
      prefetchResultCallback.setKeyword(keyword);
      performanceLogger.logPrefetchStart(keyword);
      // Both callbacks go to the controller together with the UI executor, so the controller
      // decides which one receives a given result and on which thread it runs.
      prefetchController.startPrefetch(keyword, remoteResultCallback, prefetchResultCallback, uiExecutor);
    }
  }

  /**
   * The response data is cast to the results interface before conversion; a GraphSearchException
   * from the converter goes to onError instead of onResults.
   */
  private void handleServerResults(
      GraphQLResult<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel> result) {
    if (resultsListener != null) {
      try {
        resultsListener.onResults(
            resultsConverter.convert(
                    (FetchKeywordSearchResultsGraphQLInterfaces$FetchKeywordSearchResults)
                        result.getData()));
      } catch (GraphSearchException exception) {
        notifyError(exception);
      }
    }
  }

  /**
   * Shared by both prefetch callbacks. Conversion happens only when a listener is set, so no work
   * is done for a dropped result.
   */
  private void handleBatchResults(
      FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel results) {
    if (resultsListener != null) {

      try {
        KeywordSearchFetchedResults parsedResults = batchResultsConverter.convert(results);

        resultsListener.onResults(parsedResults);
      } catch (GraphSearchException exception) {
        notifyError(exception);
      }
    }
  }

  private void notifyError(@Nullable GraphSearchException exception) {
    if (resultsListener != null) {
      resultsListener.onError(exception);
    }
  }

  /**
   * Package-private and final; scheduleFetch is its only caller here, and it returns the
   * executor's future without adding callbacks.
   */
  final ListenableFuture<GraphQLResult<
      FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel>>
      sendSearchRequest(String keyword, String prefetchKeywords, String cursor) {
    BLog.debug(logClass, "Sending request to server. Query: %s, cursor: %s", keyword, cursor);
    FetchKeywordSearchResultsGraphQL.FetchKeywordSearchResultsString searchQuery =
        FetchKeywordSearchResultsGraphQL.createQuery().setQuery(keyword).setPrefetchKeywords(prefetchKeywords)
            .setCursor(cursor).setResultCount(String.valueOf(config.getFetchCount())).setAvatarSize("320")
            .setQueryDefaults(GraphQlQueryDefaults.getDefaultScale())
            .setStoryParams(storyHelper.getStoryParams())
            .setStoryOptions(storyHelper.getStoryOptions());

    // Runs after the query is built and before the request is created, so the image size
    // parameters are part of the request that gets sent.
    sizeAwareImageUtil.addImageSizeParams(searchQuery.getParamSet());

    return graphQLQueryExecutor.execute(
            GraphQLRequest
                .create(searchQuery)
                .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED).setMaxCacheAge(60L));
  }
}
