package com.facebook.search.suggestions.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times each typeahead query of search as actions of the {@link PerformanceLogger}, keyed by the
 * query text: the remote fetch (from the query being sent until its results came), the local
 * fetch, and the time from the query until its results were on screen.
 */
@Singleton
@ThreadSafe
public class DelegatingSuggestionsPerformanceLogger {
  static final String REMOTE_FETCH = "SuggestionsRemoteFetch:";
  static final String LOCAL_FETCH = "SuggestionsLocalFetch:";
  static final String QUERY_TO_DISPLAY = "SuggestionsQueryToDisplay:";

  private static volatile DelegatingSuggestionsPerformanceLogger instance;

  private final PerformanceLogger performanceLogger;
  @GuardedBy("this") private final Set<String> activeActions = Sets.newHashSet();
  /** The query whose results came last and are not yet known to be on screen. */
  @GuardedBy("this") @Nullable private String fetchedQuery;

  public static DelegatingSuggestionsPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (DelegatingSuggestionsPerformanceLogger.class) {
        if (instance == null) {
          instance = new DelegatingSuggestionsPerformanceLogger(
              injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public DelegatingSuggestionsPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  /** The query was typed and is sent to the server. */
  public void onQueryStarted(String query) {
    start(QUERY_TO_DISPLAY + query);
    start(REMOTE_FETCH + query);
  }

  /** The query was answered without asking the server: no remote fetch is timed for it. */
  public void onQueryNotSent(String query) {
    String action = REMOTE_FETCH + query;
    if (remove(action) && performanceLogger.isActive(action)) {
      performanceLogger.cancelAction(action);
    }
  }

  public void startLocalFetch(String query) {
    start(LOCAL_FETCH + query);
  }

  public void endLocalFetch(ImmutableList<TypeaheadUnit> results, String query) {
    stop(LOCAL_FETCH + query, results.size());
    onFetched(query);
  }

  public void failLocalFetch(String query) {
    fail(LOCAL_FETCH + query);
  }

  /** The local fetches were cancelled; the extras say why. */
  public void cancelLocalFetch(ImmutableMap<String, String> extras) {
    cancelAll(LOCAL_FETCH, extras);
  }

  public void endRemoteFetch(ImmutableList<TypeaheadUnit> results, String query) {
    stop(REMOTE_FETCH + query, results.size());
    onFetched(query);
  }

  public void failRemoteFetch(String query) {
    fail(REMOTE_FETCH + query);
  }

  /** The remote fetches were cancelled; the extras say why. */
  public void cancelRemoteFetch(ImmutableMap<String, String> extras) {
    cancelAll(REMOTE_FETCH, extras);
  }

  /** The list was drawn with these units: the query whose results came last is on screen. */
  public void onUnitsDisplayed(List<TypeaheadUnit> units) {
    String query;
    synchronized (this) {
      query = fetchedQuery;
      fetchedQuery = null;
    }
    if (query != null && !units.isEmpty()) {
      stop(QUERY_TO_DISPLAY + query, units.size());
    }
  }

  private synchronized void onFetched(String query) {
    fetchedQuery = query;
  }

  private void start(String action) {
    synchronized (this) {
      activeActions.add(action);
    }
    if (performanceLogger.isActive(action)) {
      performanceLogger.cancelAction(action);
    }
    performanceLogger.startAction(action);
  }

  private void stop(String action, int resultCount) {
    if (remove(action) && performanceLogger.isActive(action)) {
      performanceLogger.addAnnotation(action, "count_" + resultCount);
      performanceLogger.stopAction(action);
    }
  }

  private void fail(String action) {
    if (remove(action) && performanceLogger.isActive(action)) {
      performanceLogger.failAction(action);
    }
  }

  private void cancelAll(String prefix, ImmutableMap<String, String> extras) {
    Set<String> cancelled = Sets.newHashSet();
    synchronized (this) {
      for (String action : activeActions) {
        if (action.startsWith(prefix)) {
          cancelled.add(action);
        }
      }
      activeActions.removeAll(cancelled);
    }
    for (String action : cancelled) {
      if (performanceLogger.isActive(action)) {
        for (Map.Entry<String, String> extra : extras.entrySet()) {
          performanceLogger.addAnnotation(action, extra.getKey() + "=" + extra.getValue());
        }
        performanceLogger.cancelAction(action);
      }
    }
  }

  private synchronized boolean remove(String action) {
    return activeActions.remove(action);
  }
}
