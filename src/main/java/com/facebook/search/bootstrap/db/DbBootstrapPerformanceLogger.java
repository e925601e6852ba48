package com.facebook.search.bootstrap.db;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times the work of the on-device bootstrap: downloading and storing it, loading its id index,
 * fetching single entities, storing recent searches, and the typeahead lookups against it. Each
 * span is an action of the {@link PerformanceLogger}; spans that can run side by side carry their
 * tag or query in the action name. Every action is annotated with whether a stored bootstrap
 * existed.
 */
@Singleton
@ThreadSafe
public class DbBootstrapPerformanceLogger {
  static final String FETCH_BOOTSTRAP = "DbBootstrapFetch";
  static final String INSERT_BOOTSTRAP = "DbBootstrapInsert";
  static final String LOAD_INDEX = "DbBootstrapLoadIndex";
  static final String FETCH_ENTITIES = "DbBootstrapFetchEntities:";
  static final String INSERT_RECENT_SEARCH = "DbBootstrapInsertRecentSearch:";
  static final String DB_FETCH = "DbBootstrapDbFetch:";
  static final String TYPEAHEAD_LOAD = "DbBootstrapTypeaheadLoad:";
  static final String TYPEAHEAD_TO_DELIVERY = "DbBootstrapTypeaheadToDelivery:";

  private static volatile DbBootstrapPerformanceLogger instance;

  private final PerformanceLogger performanceLogger;
  @GuardedBy("this") private final Set<String> activeActions = Sets.newHashSet();
  private volatile boolean hasBootstrap;

  public static DbBootstrapPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (DbBootstrapPerformanceLogger.class) {
        if (instance == null) {
          instance = new DbBootstrapPerformanceLogger(
              injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public DbBootstrapPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  /** Whether a stored bootstrap exists; annotates the actions started from now on. */
  public void setHasBootstrap(boolean hasBootstrap) {
    this.hasBootstrap = hasBootstrap;
  }

  public void onFetchBootstrapStart() {
    start(FETCH_BOOTSTRAP);
  }

  /** The download ended; storing it starts. */
  public void onFetchBootstrapSuccess() {
    stop(FETCH_BOOTSTRAP);
    start(INSERT_BOOTSTRAP);
  }

  public void onFetchBootstrapFailure() {
    fail(FETCH_BOOTSTRAP);
  }

  public void onInsertBootstrapSuccess() {
    stop(INSERT_BOOTSTRAP);
  }

  /** A new bootstrap is stored: from now on there is one. */
  public void onBootstrapUpdated() {
    setHasBootstrap(true);
    performanceLogger.markPoint("DbBootstrapUpdated");
  }

  public void onLoadIndexStart() {
    start(LOAD_INDEX);
  }

  public void onLoadIndexSuccess() {
    stop(LOAD_INDEX);
  }

  public void onLoadIndexFailure() {
    fail(LOAD_INDEX);
  }

  /** Entities fetched by id arrived; storing them starts under the same tag. */
  public void onFetchEntitiesSuccess(String tag) {
    start(FETCH_ENTITIES + tag);
  }

  public void onInsertEntitiesSuccess(String tag) {
    stop(FETCH_ENTITIES + tag);
  }

  /** Fetching or storing the entities of this tag failed. */
  public void onFetchEntitiesFailure(String tag) {
    fail(FETCH_ENTITIES + tag);
  }

  public void onInsertRecentSearchStart(String tag) {
    start(INSERT_RECENT_SEARCH + tag);
  }

  public void onInsertRecentSearchSuccess(String tag) {
    stop(INSERT_RECENT_SEARCH + tag);
  }

  public void onInsertRecentSearchFailure(String tag) {
    fail(INSERT_RECENT_SEARCH + tag);
  }

  /** A database read for the query started. */
  public void onFetchStarted(String query) {
    start(DB_FETCH + query);
  }

  public void onFetchFinished(String query) {
    stop(DB_FETCH + query);
  }

  /** A typeahead lookup of the query started; it ends when its results are delivered. */
  public void onLoadStarted(String query) {
    start(TYPEAHEAD_LOAD + query);
    start(TYPEAHEAD_TO_DELIVERY + query);
  }

  public void onLoadFinished(String query) {
    stop(TYPEAHEAD_LOAD + query);
  }

  public void onResultsDelivered(String query) {
    stop(TYPEAHEAD_TO_DELIVERY + query);
  }

  /** The screen went away: every span still open is cancelled. */
  public void cancel() {
    for (String action : takeActiveActions()) {
      if (performanceLogger.isActive(action)) {
        performanceLogger.cancelAction(action);
      }
    }
  }

  private void start(String action) {
    synchronized (this) {
      activeActions.add(action);
    }
    performanceLogger.startAction(action);
    performanceLogger.addAnnotation(action, hasBootstrap ? "has_bootstrap" : "no_bootstrap");
  }

  private void stop(String action) {
    if (remove(action) && performanceLogger.isActive(action)) {
      performanceLogger.stopAction(action);
    }
  }

  private void fail(String action) {
    if (remove(action) && performanceLogger.isActive(action)) {
      performanceLogger.failAction(action);
    }
  }

  private synchronized boolean remove(String action) {
    return activeActions.remove(action);
  }

  private synchronized Set<String> takeActiveActions() {
    Set<String> actions = Sets.newHashSet(activeActions);
    activeActions.clear();
    return actions;
  }
}
