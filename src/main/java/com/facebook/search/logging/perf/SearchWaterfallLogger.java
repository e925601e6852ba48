/*
 * Marks typeahead search steps as points on the injected PerformanceLogger, and attaches the
 * current suggestion count as data. The two mark methods keep no state and take no lock. Only the
 * count, which is compared with the last value sent, is guarded by the instance lock.
 */
package com.facebook.search.logging.perf;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs the steps of a typeahead search to the {@link PerformanceLogger}: the keyboard going away,
 * a suggestion being picked, and the number of suggestions shown when that number changes.
 */
@Singleton
@ThreadSafe
public class SearchWaterfallLogger {
  static final String KEYBOARD_HIDDEN = "SearchWaterfall:keyboard_hidden";
  static final String SUGGESTION_SELECTED = "SearchWaterfall:suggestion_selected";
  static final String RESULT_COUNT = "search_waterfall_result_count";

  private static volatile SearchWaterfallLogger instance;

  private final PerformanceLogger performanceLogger;
  /**
   * -1 means no count has been sent yet, so the first count is always recorded, even 0, unless it
   * is -1 itself.
   */
  @GuardedBy("this") private int resultCount = -1;

  public static SearchWaterfallLogger getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (SearchWaterfallLogger.class) {
        if (instance == null) {
          instance = new SearchWaterfallLogger(injector.getInstance(PerformanceLogger.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public SearchWaterfallLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public void logKeyboardHidden() {
    performanceLogger.markPoint(KEYBOARD_HIDDEN);
  }

  public void logSuggestionSelected() {
    performanceLogger.markPoint(SUGGESTION_SELECTED);
  }

  /**
   * Only changes are sent. The counts 3, 3, 5 add data twice, once for 3 and once for 5. The
   * method is synchronized so that the compare and the store cannot interleave between threads.
   */
  public synchronized void onResultCountChanged(int count) {
    if (count != resultCount) {
      resultCount = count;
      performanceLogger.addData(RESULT_COUNT, String.valueOf(count));
    }
  }
}
