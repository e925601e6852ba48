package com.facebook.search.logging.perf;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marks the first text change of each search entry on the {@link PerformanceLogger}; later changes
 * of the same entry are not marked. Leaving search (cancel) ends the entry.
 */
@Singleton
@ThreadSafe
public class SearchEntryPerformanceLogger {
  static final String FIRST_TEXT_CHANGE = "SearchEntryFirstTextChange";

  private static volatile SearchEntryPerformanceLogger instance;

  private final PerformanceLogger performanceLogger;
  @GuardedBy("this") private boolean textChanged;

  public static SearchEntryPerformanceLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SearchEntryPerformanceLogger.class) {
        if (instance == null) {
          instance = new SearchEntryPerformanceLogger(injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public SearchEntryPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public synchronized void onTextChanged() {
    if (!textChanged) {
      textChanged = true;
      performanceLogger.markPoint(FIRST_TEXT_CHANGE);
    }
  }

  public synchronized void cancel() {
    textChanged = false;
  }
}
