package com.facebook.search.suggestions.nullstate.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.search.suggestions.nullstate.CachedSuggestionList;
import com.facebook.search.suggestions.nullstate.NullStateSupplier;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times the null state of search (what the empty search box shows): from the moment it is asked
 * for until it is drawn fully ready, and the fetches of recent searches and trending entities
 * that fill it. Each span is an action of the {@link PerformanceLogger}.
 */
@Singleton
@ThreadSafe
public class NullStatePerformanceLogger {
  static final String TIME_TO_DISPLAY = "NullStateTimeToDisplay";
  static final String RECENT_FETCH = "NullStateRecentSearchesFetch";
  static final String TRENDING_FETCH = "NullStateTrendingFetch";

  private static volatile NullStatePerformanceLogger instance;

  private final PerformanceLogger performanceLogger;
  @GuardedBy("this") private boolean tracking;
  @GuardedBy("this") @Nullable private NullStateSupplier.Readiness readiness;

  public static NullStatePerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (NullStatePerformanceLogger.class) {
        if (instance == null) {
          instance = new NullStatePerformanceLogger(
              injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public NullStatePerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  /** The null state was asked for: its time to display starts. */
  public synchronized void start() {
    readiness = null;
    tracking = true;
    restart(TIME_TO_DISPLAY);
  }

  /** The null state shown now has this readiness. */
  public synchronized void onReadiness(NullStateSupplier.Readiness readiness) {
    this.readiness = readiness;
    if (tracking) {
      performanceLogger.addAnnotation(TIME_TO_DISPLAY, "readiness_" + readiness.name());
    }
  }

  /** The list was drawn: the span ends once what it drew was the fully ready null state. */
  public synchronized void onDrawn() {
    if (tracking && readiness == NullStateSupplier.Readiness.FULL) {
      tracking = false;
      if (performanceLogger.isActive(TIME_TO_DISPLAY)) {
        performanceLogger.stopAction(TIME_TO_DISPLAY);
      }
    }
  }

  /** The null state went away before it was drawn ready: its span is dropped. */
  public synchronized void cancelTracking() {
    tracking = false;
    if (performanceLogger.isActive(TIME_TO_DISPLAY)) {
      performanceLogger.cancelAction(TIME_TO_DISPLAY);
    }
  }

  public void onRecentFetchStart() {
    restart(RECENT_FETCH);
  }

  public void onRecentFetchSuccess(CachedSuggestionList results) {
    stop(RECENT_FETCH, results);
  }

  public void onRecentFetchFailure() {
    fail(RECENT_FETCH);
  }

  public void onTrendingFetchStart() {
    restart(TRENDING_FETCH);
  }

  public void onTrendingFetchSuccess(CachedSuggestionList results) {
    stop(TRENDING_FETCH, results);
  }

  public void onTrendingFetchFailure() {
    fail(TRENDING_FETCH);
  }

  private void restart(String action) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.cancelAction(action);
    }
    performanceLogger.startAction(action);
  }

  /** Ends a fetch span, noting how many suggestions came and whether the fetch timed out. */
  private void stop(String action, CachedSuggestionList results) {
    if (!performanceLogger.isActive(action)) {
      return;
    }
    performanceLogger.addAnnotation(action, "count_" + results.getSuggestions().size());
    if (results.isTimedOut()) {
      performanceLogger.addAnnotation(action, "timed_out");
    }
    performanceLogger.stopAction(action);
  }

  private void fail(String action) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.failAction(action);
    }
  }
}
