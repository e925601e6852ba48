package com.facebook.search.suggestions.nullstate;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.KeywordTypeaheadUnit;
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.facebook.search.model.SeeMoreResultPageUnit;
import com.facebook.search.model.ShortcutTypeaheadUnit;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.suggestions.nullstate.logging.NullStatePerformanceLogger;
import com.facebook.search.suggestions.nullstate.mutator.RecentSearchCacheMutator;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the logic around fetching, appending, and managing the recent searches.
 */
@ThreadSafe
@Singleton
public class RecentSearchesManager {

  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance
   * published by another thread.
   */
  private static volatile RecentSearchesManager INSTANCE = null;

  public static int MAX_SIZE = 500;

  /**
   * Non-null while a recent-searches request is in flight; fetchNullState hands this same future
   * to every caller instead of starting a second request.
   */
  @GuardedBy("this")
  ListenableFuture<CachedSuggestionList> pendingFetch;

  private final RecentSearchesLoader loader;
  private final ExecutorService uiExecutor;
  private final Clock clock;
  private final ServerNullStateSupplier nullStateSupplier;
  final GraphSearchErrorReporter errorReporter;
  final NullStatePerformanceLogger performanceLogger;
  private final Lazy<RecentSearchCacheMutator> cacheMutator;

  /**
   * Add an entity to the top of the list as a recent unit, replacing an equal unit already in
   * the list.
   *
   * @param unit The entity to prepend
   */
  public final void addEntityUnit(EntityTypeaheadUnit unit) {
    // Like the other add methods, this does nothing when recents are disabled in the supplier.
    insertRecent(RecentSearchTypeaheadUnit.fromEntity(unit));
  }

  /**
   * Add a shortcut entity to the top of the list as a recent unit, replacing an equal unit
   * already in the list.
   *
   * @param unit The entity to add as a recent unit
   */
  public final void addShortcutUnit(ShortcutTypeaheadUnit unit) {
    insertRecent(RecentSearchTypeaheadUnit.fromShortcut(unit));
  }

  /**
   * Add a recent typeahead unit to the top of the list again.
   *
   * @param unit The recent unit to add again.
   */
  public final void addRecentUnit(RecentSearchTypeaheadUnit unit) {
    insertRecent(unit);
  }

  /**
   * Add a see more results unit to the list as a recent unit.
   *
   * @param unit The see more results unit to add
   */
  public final void addSeeMoreUnit(SeeMoreResultPageUnit unit) {
    // Prefers the see-more unit's entity; only when that is null does the recent unit come from
    // the edge.
    RecentSearchTypeaheadUnit newRecent = unit.getEntityUnit() != null
        ? RecentSearchTypeaheadUnit.fromEntity(unit.getEntityUnit())
        : RecentSearchTypeaheadUnit.fromEdge(unit.getEdge());
    insertRecent(newRecent);
  }

  /**
   * Add a keyword unit to the list as a recent unit.
   *
   * @param unit The keyword unit to add
   */
  public final void addKeywordUnit(KeywordTypeaheadUnit unit) {
    insertRecent(RecentSearchTypeaheadUnit.fromKeyword(unit));
  }

  /**
   * If a fetch is currently pending, cancels it and sets the local reference of the pending
   * request to null, so that another fetch can be started.
   */
  public final synchronized void cancelFetch() {
    // A finished fetch is left alone, because its callback clears the reference itself. Cancelling
    // an unfinished one makes Guava run the callback's onFailure with a CancellationException, so
    // the cancel is also reported and logged as a failure.
    if (pendingFetch != null && !pendingFetch.isDone()) {
      pendingFetch.cancel(true);
      pendingFetch = null;
    }
  }

  /**
   * Fetch the recent searches from the null state data source and replace the current list of
   * recent units.
   *
   * @param callerContext The caller context for the request
   */
  public final synchronized ListenableFuture<CachedSuggestionList> fetchNullState(
      @Nullable CallerContext callerContext,
      GraphQLCachePolicy cachePolicy,
      long sinceTime) {
    // Lock, then check if a fetch is already in progress or not
    if (pendingFetch == null && nullStateSupplier.isRecentEnabled()) {
      // When recents are disabled and nothing is pending, no request starts and this method
      // returns null.
      performanceLogger.onRecentFetchStart();

      final ListenableFuture<CachedSuggestionList> fetch = loader.loadRecentSearches(
        nullStateSupplier.getMaxRecent(),
        callerContext,
        cachePolicy,
        sinceTime);
      pendingFetch = fetch;

      // Callbacks run on the UI executor, so replaceRecent and the readiness notification it
      // triggers happen on the UI thread.
      Futures.addCallback(
        pendingFetch,
        new FutureCallback<CachedSuggestionList>() {
          @Override
          public void onSuccess(CachedSuggestionList result) {
            handleResult(result);
          }

          @Override
          public void onFailure(Throwable t) {
            performanceLogger.onRecentFetchFailure();
            errorReporter.report(
                GraphSearchError.FETCH_NULL_STATE_RECENT_SEARCHES_FAIL,
                t);
            // Clearing the reference lets the next fetchNullState start a new request instead of
            // returning this failed future.
            synchronized (RecentSearchesManager.this) {
              if (pendingFetch == fetch) {
                pendingFetch = null;
              }
            }
          }

          private void handleResult(final CachedSuggestionList suggestionResults) {
            performanceLogger.onRecentFetchSuccess(suggestionResults);
            // The server result replaces the whole in-memory list, including units added locally
            // since the fetch began.
            replaceRecent(suggestionResults.getSuggestions());
            pendingFetch = null;
          }
        },
        uiExecutor
      );
    }

    return pendingFetch;
  }

  /**
   * Clears before adding, so the result holds exactly the fetched units in server order, and then
   * publishes a snapshot.
   */
  private void replaceRecent(ImmutableList<TypeaheadUnit> recentList) {
    recentUnits.clear();
    recentUnits.addAll(recentList);
    publishRecent();
  }

  /**
   * Clears the in-memory list of recents and runs the mutator code on the cache.
   *
   * @return a Future to track the callback.
   */
  public final ListenableFuture<Void> clearRecentSearches() {
    // Setting the supplier's list to null makes hasFreshRecentList false, so the supplier builds
    // no groups until recents are published again. The persistent cache is cleared asynchronously,
    // and the returned future tracks that.
    recentUnits.clear();
    nullStateSupplier.setRecentList(null);
    return cacheMutator.get().clearCache();
  }

  @Inject
  public RecentSearchesManager(
      @ForUiThread ExecutorService uiExecutor,
      RecentSearchesLoader loader,
      GraphSearchErrorReporter errorReporter,
      ServerNullStateSupplier nullStateSupplier, Clock clock,
      NullStatePerformanceLogger performanceLogger,
      Lazy<RecentSearchCacheMutator> cacheMutator) {
    this.uiExecutor = uiExecutor;
    this.loader = loader;
    this.errorReporter = errorReporter;
    this.nullStateSupplier = nullStateSupplier;
    this.clock = clock;
    this.performanceLogger = performanceLogger;
    this.cacheMutator = cacheMutator;
  }

  /**
   * Returns null if no instance exists yet and the injector is null. The instance is created
   * inside the singleton scope, and both scopes are restored in finally blocks even if create
   * throws.
   */
  public static RecentSearchesManager getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (RecentSearchesManager.class) {
        if (INSTANCE == null && injector != null) {
          // Create the instance inside the singleton scope
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              INSTANCE = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static RecentSearchesManager create(InjectorLike injector){
    return new RecentSearchesManager(
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        RecentSearchesLoader.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        ServerNullStateSupplier.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        NullStatePerformanceLogger.getInstance(injector),
        RecentSearchCacheMutator.getLazy(injector));
  }

  /**
   * Moves an equal unit to the front or prepends a new one, trims the list, then updates the cache
   * and the supplier.
   */
  private void insertRecent(RecentSearchTypeaheadUnit newEntityUnit) {
    nullStateSupplier.getMaxRecent();
    if (nullStateSupplier.isRecentEnabled()) {
      // Search for an equal unit already in the list
      for (TypeaheadUnit existingUnit : recentUnits) {
        if (existingUnit.equals(newEntityUnit)) {
          // Remove the existing unit; we'll add it at top of list
          recentUnits.remove(existingUnit);
          break;
        }
      }

      // Remove units from the end while the list is at its maximum size
      while (recentUnits.size() >= nullStateSupplier.getMaxRecent()
          && recentUnits.size() >= 15) {
        // Trims to one below the cap before the prepend. With a cap of 15: a list of 15 drops its
        // last unit to 14, and the insert brings it back to 15.
        recentUnits.remove(recentUnits.size() - 1);
      }

      // Place the unit at the top
      recentUnits.add(0, newEntityUnit);

      // Update the cache as well
      cacheMutator.get().addRecentSearch(newEntityUnit, nullStateSupplier.getMaxRecent());

      // Publish the recent list to the current suggestion list
      publishRecent();
    }
  }

  // Collection of all recent entities in the manager
  private final List<TypeaheadUnit> recentUnits = new ArrayList<TypeaheadUnit>();

  /**
   * Publishes an immutable copy stamped with the current time, so later edits to recentUnits never
   * change a published list. The supplier's freshness checks use that timestamp.
   */
  private void publishRecent() {
    nullStateSupplier.setRecentList(new CachedSuggestionList(
        ImmutableList.copyOf(recentUnits),
        clock.now()));
  }
}
