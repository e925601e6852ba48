/*
 * Coordinates fetching of the two null-state sources, recent searches and trending entities, and
 * pushes the results into the shared ServerNullStateSupplier. Recent searches are delegated to
 * RecentSearchesManager with a prefer-cache policy, while trending is loaded here through a lazily
 * created loader. Nothing is fetched unless the logged-in user id is non-empty. Prefetch and init
 * request only what the supplier reports as stale; refresh requests both sources. The trending
 * request is tracked in pendingTrending under the instance lock, and its callbacks run on the UI
 * executor, where they either store the list or, on a timed-out result, mark the supplier's fetch
 * pending and restart the recent fetch.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.init.INeedInit;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.suggestions.nullstate.logging.NullStatePerformanceLogger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This class allows the fetching of both Recent and Trending.
 */
@ThreadSafe
public class ServerNullStateManager implements INeedInit {

  private final ExecutorService uiExecutor;
  final ServerNullStateSupplier nullStateSupplier;
  final RecentSearchesManager recentSearches;
  private final Provider<String> loggedInUserIdProvider;
  private final Provider<KeywordSearchConfig> keywordConfigProvider;
  private final Lazy<TrendingEntitiesLoader> trendingLoader;
  final GraphSearchErrorReporter errorReporter;
  final NullStatePerformanceLogger performanceLogger;

  /**
   * Non-null while a trending request is outstanding. Both start paths return early while it is
   * set, so at most one request runs at a time. Each callback branch clears it so that a later
   * call starts a new request.
   */
  @GuardedBy("this")
  ListenableFuture<CachedSuggestionList> pendingTrending;

  @Inject
  public ServerNullStateManager(
      @ForUiThread ExecutorService uiExecutor,
      GraphSearchErrorReporter errorReporter,
      Lazy<TrendingEntitiesLoader> trendingLoader,
      ServerNullStateSupplier nullStateSupplier, RecentSearchesManager recentSearches,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      Provider<KeywordSearchConfig> keywordConfigProvider,
      NullStatePerformanceLogger performanceLogger) {
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.trendingLoader = trendingLoader;
    this.nullStateSupplier = nullStateSupplier;
    this.recentSearches = recentSearches;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.keywordConfigProvider = keywordConfigProvider;
    this.performanceLogger = performanceLogger;
  }

  public static Provider<ServerNullStateManager> getProvider(InjectorLike injector) {
    return new Provider_ServerNullStateManager__com_facebook_search_suggestions_nullstate_ServerNullStateManager__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Builds a new instance on every call through create, while its collaborators come from their
   * own getInstance or provider factories.
   */
  public static ServerNullStateManager getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ServerNullStateManager create(InjectorLike injector) {
    return new ServerNullStateManager(
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        TrendingEntitiesLoader.getLazy(injector),
        ServerNullStateSupplier.getInstance(injector),
        RecentSearchesManager.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        KeywordSearchConfigMethodAutoProvider.getProvider(injector),
        NullStatePerformanceLogger.getInstance(injector));
  }

  /**
   * Fetches the recent and trending lists that are not fresh yet; otherwise does nothing.
   *
   * @param callerContext The caller context to use for the graphql request
   */
  public final void prefetchNullState(CallerContext callerContext) {
    // Throws NullPointerException for a null context. Only init passes null, and it calls
    // fetchIfNeeded directly.
    Preconditions.checkNotNull(callerContext);
    fetchIfNeeded(callerContext);
  }

  /**
   * Force refreshes the recent/trending list.
   */
  public final void refreshNullState(CallerContext callerContext) {
    Preconditions.checkNotNull(callerContext);
    fetchAllSources(callerContext);
  }

  /**
   * Ignores freshness, but each source still avoids duplicates: recent through the pendingFetch
   * check in RecentSearchesManager, and trending through pendingTrending.
   */
  private void fetchAllSources(CallerContext callerContext) {
    if (isLoggedIn()) {
      fetchRecentSearches(callerContext);
      fetchTrending(callerContext);
    }
  }

  /**
   * Trending is skipped when isFullyReady is true. That also holds while fetchPending is set, so
   * after a timed-out trending result a prefetch does not request trending again until a trending
   * list is stored.
   */
  private void fetchIfNeeded(@Nullable CallerContext callerContext) {
    if (isLoggedIn()) {
      nullStateSupplier.getMaxRecent();
      if (!nullStateSupplier.hasFreshRecentList()) {
        fetchRecentSearches(callerContext);
      }
      if (keywordConfigProvider.get().trendingEnabled && !nullStateSupplier.isFullyReady()) {
        fetchTrending(callerContext);
      }
    }
  }

  /**
   * Returns the pending trending request, starting a new one if none is in progress.
   */
  public final synchronized ListenableFuture<CachedSuggestionList> getTrendingEntities(
      CallerContext callerContext) {
    // Callers that arrive while a request is in flight share the same future instead of starting a
    // second request.
    if (pendingTrending != null) {
      return pendingTrending;
    }

    pendingTrending = trendingLoader.get().fetchTrendingEntities(callerContext);

    attachCallback(callerContext);

    return pendingTrending;
  }

  /**
   * Attempts to fetch trending and send it to the State Supplier to generate trending suggestions.
   * If a trending request is in progress, will do nothing.
   */
  private synchronized void fetchTrending(@Nullable CallerContext callerContext) {
    if (pendingTrending != null) {
      return;
    }

    performanceLogger.onTrendingFetchStart();

    pendingTrending = trendingLoader.get().fetchTrendingEntities(callerContext);

    attachCallback(callerContext);
  }

  /**
   * Runs under the same lock that set pendingTrending, so the callback is attached to the future
   * just stored. Callbacks run on uiExecutor, the thread that the supplier's notifyReadiness
   * asserts on.
   */
  private synchronized void attachCallback(@Nullable final CallerContext callerContext) {
    Futures.addCallback(
        pendingTrending,
        new FutureCallback<CachedSuggestionList>() {
          @Override
          public void onSuccess(CachedSuggestionList result) {
            handleResult(result);
          }

          @Override
          public void onFailure(Throwable t) {
            performanceLogger.onTrendingFetchFailure();
            errorReporter.report(
                GraphSearchError.FETCH_NULL_STATE_TRENDING_ENTITIES_FAIL,
                t);
            // Clearing under the instance lock lets the next prefetch or refresh retry after a
            // failure.
            synchronized (ServerNullStateManager.this) {
              pendingTrending = null;
            }
          }

          private void handleResult(CachedSuggestionList suggestions) {
            performanceLogger.onTrendingFetchSuccess(suggestions);
            // Cleared before the result is handled, so any fetch that follows can start a new
            // trending request.
            synchronized (ServerNullStateManager.this) {
              pendingTrending = null;
            }
            // A timed-out result is not stored. markFetchPending makes the supplier fully ready
            // and raises the default recent count from 3 to 15. cancelFetch clears the pending
            // recent future so that fetchNullState starts a new request instead of returning the
            // old one.
            if (suggestions.isTimedOut()) {
              nullStateSupplier.markFetchPending();
              recentSearches.cancelFetch();
              fetchRecentSearches(callerContext);
            } else {
              nullStateSupplier.setTrendingList(suggestions);
            }
          }
        },
        uiExecutor);
  }

  /**
   * Treats a null or empty id as logged out, which skips every fetch path.
   */
  private boolean isLoggedIn() {
    return !Strings.isNullOrEmpty(loggedInUserIdProvider.get());
  }

  /**
   * Returns whatever fetchNullState returns: the in-flight future if one exists, or null when none
   * is pending and recents are disabled.
   */
  final ListenableFuture<CachedSuggestionList> fetchRecentSearches(
      CallerContext callerContext) {
    // 259200 seconds are three days
    return recentSearches.fetchNullState(
        callerContext, GraphQLCachePolicy.PREFER_CACHE, 259200L);
  }

  @Override
  public final void init() {
    // Passes a null context, bypassing the checks in the public entry points.
    fetchIfNeeded(null);
  }
}
