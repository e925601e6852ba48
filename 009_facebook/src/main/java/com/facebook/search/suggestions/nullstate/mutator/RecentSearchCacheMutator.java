/*
 * Changes the cached recent-search list, either by adding one search or by clearing every entry
 * under the recent-search tag. addRecentSearch gets a visitor from the provider, wraps it in a
 * write lock from the query scheduler and applies the lock on a non-UI executor, so the caller
 * gets a future instead of blocking. clearCache clears by the same tag the visitor reports from
 * getCacheIds.
 */
package com.facebook.search.suggestions.nullstate.mutator;

import com.facebook.common.executors.ForNonUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.executor.cache.GraphQLCacheManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.search.model.RecentSearchTypeaheadUnit;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Logic for mutating the cached list of recent searches.
 */
public class RecentSearchCacheMutator {

  /**
   * Shared with AddRecentSearchCacheVisitor.getCacheIds, tying adding and clearing to the same
   * cache entries.
   */
  public static final String RECENT_SEARCH_CACHE_TAG = "recent_search_cache_tag";

  final GraphQLQueryExecutor queryExecutor;
  private final AddRecentSearchCacheVisitorProvider visitorProvider;
  private final ListeningExecutorService executor;
  private final GraphQLCacheManager cacheManager;
  private final GraphQLQueryScheduler queryScheduler;

  @Inject
  public RecentSearchCacheMutator(
      AddRecentSearchCacheVisitorProvider visitorProvider,
      @ForNonUiThread ListeningExecutorService executor,
      GraphQLQueryExecutor queryExecutor,
      GraphQLCacheManager cacheManager,
      GraphQLQueryScheduler queryScheduler) {
    this.visitorProvider = visitorProvider;
    this.executor = executor;
    this.queryExecutor = queryExecutor;
    this.cacheManager = cacheManager;
    this.queryScheduler = queryScheduler;
  }

  /**
   * limit caps the rebuilt list's size with the new search counted; the returned future completes
   * once the write has run, or fails with the exception it threw.
   */
  public final ListenableFuture<Void> addRecentSearch(
      RecentSearchTypeaheadUnit input, int limit) {
    AddRecentSearchCacheVisitor addRecentSearchCacheVisitor =
        visitorProvider.create(input, limit);
    // The lock is created on the calling thread but only acquired inside the background task.
    final GraphQLQueryScheduler.GraphQLWriteLock lock =
        queryScheduler.createWriteLock(addRecentSearchCacheVisitor);
    return executor.submit(
        new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            try {
              // The visitor runs while the lock is held, and release sits in finally so a failing
              // write still frees the lock.
              lock.acquire();
              queryExecutor.applyWriteLock(lock);
            } finally {
              lock.release();
            }
            return null;
          }
        });
  }

  public final ListenableFuture<Void> clearCache() {
    // Returns the cache manager's future directly, so its completion depends on that manager and
    // not on this class's executor.
    return cacheManager.clearByTags(Sets.newHashSet(RECENT_SEARCH_CACHE_TAG));
  }

  private static RecentSearchCacheMutator create(InjectorLike injector) {
    return new RecentSearchCacheMutator(
        
            injector.getOnDemandAssistedProviderForStaticDi(AddRecentSearchCacheVisitorProvider.class),
        ListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        GraphQLCacheManager.getInstance(injector),
        GraphQLQueryScheduler.getInstance(injector));
  }

  /**
   * Builds a new instance on every call. getLazy defers that until its first get.
   */
  public static RecentSearchCacheMutator getInstance(final InjectorLike injector) {
    return create(injector);
  }

  /**
   * Unlike getInstance, this defers create until the returned Lazy's first get and reuses that
   * result afterwards.
   */
  public static Lazy<RecentSearchCacheMutator> getLazy(final InjectorLike injector) {
    return new Lazy_RecentSearchCacheMutator__com_facebook_search_suggestions_nullstate_mutator_RecentSearchCacheMutator__INJECTED_BY_TemplateInjector(injector);
  }
}
