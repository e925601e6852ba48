/*
 * Wraps a PerformanceLogger to time loads of the in-memory bootstrap index under one action name
 * and to mark a point when the index is cleared. onLoadStarted must come first, because the
 * success and failure calls only stop or fail the action while the logger still reports it active.
 * A completion with no active action does nothing.
 */
package com.facebook.search.bootstrap.memory;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Times loading the in-memory bootstrap index, from the request of its entities until the index
 * is built, as one action of the {@link PerformanceLogger}; marks when the index is dropped.
 */
@Singleton
@ThreadSafe
public class InMemoryBootstrapPerformanceLogger {
  static final String LOAD_INDEX = "InMemoryBootstrapLoadIndex";
  static final String INDEX_CLEARED = "InMemoryBootstrapIndexCleared";

  private static volatile InMemoryBootstrapPerformanceLogger instance;

  private final PerformanceLogger performanceLogger;

  public static InMemoryBootstrapPerformanceLogger getInstance(InjectorLike injector) {
    // Double-checked locking: because the field is volatile, the unsynchronized first check sees
    // only a fully built instance. The injector passed to later calls is not used.
    if (instance == null) {
      synchronized (InMemoryBootstrapPerformanceLogger.class) {
        if (instance == null) {
          instance = new InMemoryBootstrapPerformanceLogger(
              injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public InMemoryBootstrapPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public void onLoadStarted() {
    performanceLogger.startAction(LOAD_INDEX);
  }

  public void onLoadSucceeded() {
    if (performanceLogger.isActive(LOAD_INDEX)) {
      performanceLogger.stopAction(LOAD_INDEX);
    }
  }

  public void onLoadFailed() {
    if (performanceLogger.isActive(LOAD_INDEX)) {
      performanceLogger.failAction(LOAD_INDEX);
    }
  }

  public void onIndexCleared() {
    performanceLogger.markPoint(INDEX_CLEARED);
  }
}
