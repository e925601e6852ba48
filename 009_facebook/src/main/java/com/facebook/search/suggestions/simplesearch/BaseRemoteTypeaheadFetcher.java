/*
 * Shared base for typeahead fetchers whose suggestions come from the server. It fixes the task key
 * and the REMOTE fetch source. It overrides the result, failure and cancel callbacks so each
 * outcome is recorded in the suggestions performance logger first; results also go to the
 * time-to-display logger. The inherited handling runs after the logging, or for cancellation
 * before it. Subclasses read a fetch limit and a session id string that callers set through
 * chained setters; an unset limit reads as 0 and an unset provider yields an empty session id.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.suggestions.logging.DelegatingSuggestionsPerformanceLogger;
import com.facebook.search.suggestions.logging.SuggestionsTimeToDisplayPerformanceLogger;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.typeahead.BaseTypeaheadFetcher;
import com.facebook.ui.typeahead.FetchSource;
import com.facebook.ui.typeahead.TypeaheadSessionIDProvider;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

public abstract class BaseRemoteTypeaheadFetcher extends BaseTypeaheadFetcher<TypeaheadUnit> {
  private final GraphSearchErrorReporter errorReporter;
  private final DelegatingSuggestionsPerformanceLogger performanceLogger;
  private final SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger;

  private TypeaheadSessionIDProvider sessionIdProvider;
  /**
   * Stays 0, Java's default for an int field, until setFetchLimit is called; no range check is
   * applied.
   */
  private int fetchLimit;

  public BaseRemoteTypeaheadFetcher(
      TasksManager tasksManager,
      GraphSearchErrorReporter errorReporter,
      DelegatingSuggestionsPerformanceLogger performanceLogger,
      SuggestionsTimeToDisplayPerformanceLogger timeToDisplayLogger) {
    super(tasksManager);
    this.errorReporter = errorReporter;
    this.performanceLogger = performanceLogger;
    this.timeToDisplayLogger = timeToDisplayLogger;
  }

  /**
   * Final, so every remote subclass shares this one key, which differs from the local fetcher's
   * key.
   */
  @Override
  public final String getTaskKey() {
    return "fetch_simple_remote_typeahead";
  }

  @Override
  protected final FetchSource getFetchSource() {
    return FetchSource.REMOTE;
  }

  @Override
  public final void onFetchError(@Nullable GraphSearchQuery searchQuery, Throwable ex) {
    // The failure mark needs the query text, so it is skipped for a null query, but the error is
    // reported in every case.
    if (searchQuery != null) {
      performanceLogger.failRemoteFetch(searchQuery.getQueryText());
    }
    errorReporter.report(GraphSearchError.FETCH_SIMPLE_REMOTE_TYPEAHEAD_SUGGESTION_FAIL, ex);
  }

  /**
   * A cancellation is only marked as a failed remote fetch; unlike onFetchError, nothing goes to
   * the error reporter.
   */
  @Override
  public final void handleFetchError(
      @Nullable GraphSearchQuery searchQuery,
      CancellationException ex) {
    if (searchQuery != null) {
      performanceLogger.failRemoteFetch(searchQuery.getQueryText());
    }
  }

  // Returns the current typeahead session id, or an empty string when no provider is set.
  protected final String finishIfIdle() {
    return sessionIdProvider != null ? sessionIdProvider.getSessionId() : "";
  }

  protected final int getFetchLimit() {
    return fetchLimit;
  }

  /**
   * Returns this so setup can be chained, e.g. setFetchLimit(10).setSessionIdProvider(provider).
   */
  public final BaseRemoteTypeaheadFetcher setFetchLimit(int limit) {
    fetchLimit = limit;
    return this;
  }

  public final BaseRemoteTypeaheadFetcher setSessionIdProvider(TypeaheadSessionIDProvider provider) {
    this.sessionIdProvider = provider;
    return this;
  }

  @Override
  public final void cancelFetch(ImmutableMap<String, String> extras) {
    // The base cancellation runs first, then the cancel is logged with the same extras.
    super.cancelFetch(extras);
    performanceLogger.cancelRemoteFetch(extras);
  }

  @Override
  protected final void onResults(
      ImmutableList<TypeaheadUnit> results,
      GraphSearchQuery searchQuery) {
    // Both loggers see the results before super.onResults hands them on.
    performanceLogger.endRemoteFetch(results, searchQuery.getQueryText());
    timeToDisplayLogger.onResultsFetched(results, searchQuery.getQueryText());
    super.onResults(results, searchQuery);
  }
}
