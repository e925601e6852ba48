/*
 * Fetcher that serves typeahead suggestions from the on-device entity store, with LOCAL as its
 * fetch source. startFetch marks a local fetch start and returns the loader's future, built from
 * the query and the units already on hand. The overridden callbacks record results, failures and
 * cancellations with the suggestions performance logger before any inherited handling runs.
 * Results also go to the database bootstrap and time-to-display loggers. Failures and
 * cancellations are both sent to the error reporter, each under its own error.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.bootstrap.db.DbBootstrapPerformanceLogger;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.suggestions.logging.DelegatingSuggestionsPerformanceLogger;
import com.facebook.search.suggestions.logging.SuggestionsTimeToDisplayPerformanceLogger;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.typeahead.BaseTypeaheadFetcher;
import com.facebook.ui.typeahead.FetchSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class LocalTypeaheadFetcher
    extends BaseTypeaheadFetcher<TypeaheadUnit> {
  private final GraphSearchErrorReporter errorReporter;
  private final LocalTypeaheadLoader loader;

  private final DelegatingSuggestionsPerformanceLogger performanceLogger;
  private final DbBootstrapPerformanceLogger dbPerformanceLogger;
  private final SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger;

  private static LocalTypeaheadFetcher buildFromInjector(InjectorLike injector) {
    return new LocalTypeaheadFetcher(
        TasksManager.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector),
        LocalTypeaheadLoader.getInstance(injector),
        DelegatingSuggestionsPerformanceLogger.getInstance(injector),
        DbBootstrapPerformanceLogger.getInstance(injector),
        SuggestionsTimeToDisplayPerformanceLogger.getInstance(injector));
  }

  /**
   * Each call builds a new fetcher through the injector; nothing is cached here.
   */
  public static LocalTypeaheadFetcher getInstance(InjectorLike injector) {
    return buildFromInjector(injector);
  }

  @Inject
  public LocalTypeaheadFetcher(
      TasksManager tasksManager,
      GraphSearchErrorReporter errorReporter,
      LocalTypeaheadLoader loader,
      DelegatingSuggestionsPerformanceLogger performanceLogger,
      DbBootstrapPerformanceLogger dbPerformanceLogger,
      SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger) {
    super(tasksManager);
    this.errorReporter = errorReporter;
    this.loader = loader;

    this.performanceLogger = performanceLogger;
    this.dbPerformanceLogger = dbPerformanceLogger;
    this.timeToDisplayLogger = timeToDisplayLogger;
  }

  @Override
  public final String getTaskKey() {
    return "fetch_simple_local_typeahead";
  }

  @Override
  public final ListenableFuture<ImmutableList<TypeaheadUnit>> startFetch(
      GraphSearchQuery searchQuery,
      ImmutableList<TypeaheadUnit> edges,
      boolean forced) {
    // Logged before the loader is called, so the start mark comes ahead of any loading work.
    performanceLogger.startLocalFetch(searchQuery.getQueryText());
    // The units already on hand travel with the query; the loader passes them on to the entity
    // resolver.
    return loader.loadTypeaheadUnits(searchQuery, edges);
  }

  @Override
  protected final FetchSource getFetchSource() {
    return FetchSource.LOCAL;
  }

  @Override
  public final void onFetchError(
      @Nullable GraphSearchQuery searchQuery,
      Throwable ex) {
    // The failure mark needs the query text, so it is skipped for a null query; the error is
    // reported either way.
    if (searchQuery != null) {
      performanceLogger.failLocalFetch(searchQuery.getQueryText());
    }
    errorReporter.report(GraphSearchError.FETCH_SIMPLE_LOCAL_TYPEAHEAD_SUGGESTION_FAIL, ex);
  }

  /**
   * Unlike the remote fetcher, a cancellation here is both marked as a failed local fetch and
   * reported, under its own cancelled error.
   */
  @Override
  public final void handleFetchError(
      @Nullable GraphSearchQuery searchQuery,
      CancellationException ex) {
    if (searchQuery != null) {
      performanceLogger.failLocalFetch(searchQuery.getQueryText());
    }
    errorReporter.report(GraphSearchError.FETCH_SIMPLE_LOCAL_TYPEAHEAD_SUGGESTION_CANCELLED, ex);
  }

  @Override
  public final void cancelFetch(ImmutableMap<String, String> extras) {
    // The base cancellation runs first, then the local cancel is logged with the same extras.
    super.cancelFetch(extras);
    performanceLogger.cancelLocalFetch(extras);
  }

  @Override
  protected final void onResults(
      ImmutableList<TypeaheadUnit> results,
      GraphSearchQuery searchQuery) {
    // All three loggers see the results before super.onResults delivers them.
    performanceLogger.endLocalFetch(results, searchQuery.getQueryText());
    dbPerformanceLogger.onResultsDelivered(searchQuery.getQueryText());
    timeToDisplayLogger.onResultsFetched(results, searchQuery.getQueryText());
    super.onResults(results, searchQuery);
  }
}
