package com.facebook.search.suggestions.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times what the person typing sees: from the latest query until suggestions fetched for it are
 * drawn, and from that query until an entity is tapped. A newer query starts both spans over.
 */
@Singleton
@ThreadSafe
public class SuggestionsTimeToDisplayPerformanceLogger {
  static final String TIME_TO_DISPLAY = "SuggestionsTimeToDisplay";
  static final String TIME_TO_CLICK = "SuggestionsTimeToEntityClick";

  private static volatile SuggestionsTimeToDisplayPerformanceLogger instance;

  private final PerformanceLogger performanceLogger;
  @GuardedBy("this") @Nullable private String currentQuery;
  @GuardedBy("this") private boolean resultsFetched;

  public static SuggestionsTimeToDisplayPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SuggestionsTimeToDisplayPerformanceLogger.class) {
        if (instance == null) {
          instance = new SuggestionsTimeToDisplayPerformanceLogger(
              injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public SuggestionsTimeToDisplayPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public synchronized void onQueryStarted(String query) {
    currentQuery = query;
    resultsFetched = false;
    restart(TIME_TO_DISPLAY);
    restart(TIME_TO_CLICK);
  }

  /** Results for a query came; only those of the latest query count. */
  public synchronized void onResultsFetched(ImmutableList<TypeaheadUnit> results, String query) {
    if (query.equals(currentQuery) && !results.isEmpty()) {
      resultsFetched = true;
    }
  }

  /** The list was drawn: once it shows fetched results of the latest query, the span ends. */
  public synchronized void onUnitsDisplayed(List<TypeaheadUnit> units) {
    if (resultsFetched && !units.isEmpty() && performanceLogger.isActive(TIME_TO_DISPLAY)) {
      performanceLogger.addAnnotation(TIME_TO_DISPLAY, "count_" + units.size());
      performanceLogger.stopAction(TIME_TO_DISPLAY);
    }
  }

  public synchronized void onEntityClicked(EntityTypeaheadUnit unit) {
    if (performanceLogger.isActive(TIME_TO_CLICK)) {
      performanceLogger.stopAction(TIME_TO_CLICK);
    }
  }

  /** The suggestions went away: open spans are dropped. */
  public synchronized void cancel() {
    currentQuery = null;
    resultsFetched = false;
    cancelIfActive(TIME_TO_DISPLAY);
    cancelIfActive(TIME_TO_CLICK);
  }

  private void restart(String action) {
    cancelIfActive(action);
    performanceLogger.startAction(action);
  }

  private void cancelIfActive(String action) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.cancelAction(action);
    }
  }
}
