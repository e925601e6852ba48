package com.facebook.search.keyword.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;

/**
 * Times keyword search results: the first page from the screen's start until the list first
 * draws it, each network fetch (first page or later), and each later page from the scroll that
 * asked for it until it is drawn. Each span is an action of the {@link PerformanceLogger}.
 */
public class KeywordSearchPerformanceLogger {
  static final String INITIAL_LOAD = "KeywordSearchInitialLoad";
  static final String FETCH_FIRST_PAGE = "KeywordSearchFetchFirstPage";
  static final String FETCH_NEXT_PAGE = "KeywordSearchFetchNextPage";
  static final String NEXT_PAGE_TO_DRAW = "KeywordSearchNextPageToDraw";

  private final PerformanceLogger performanceLogger;

  @Inject
  public KeywordSearchPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public static KeywordSearchPerformanceLogger getInstance(InjectorLike injector) {
    return new KeywordSearchPerformanceLogger(injector.getInstance(PerformanceLogger.class));
  }

  /**
   * The results screen started; ends with the first draw of the first page.
   */
  public void markStart() {
    performanceLogger.startAction(INITIAL_LOAD);
  }

  /**
   * Results kept from before were shown without a fetch.
   */
  public void markCachedResultsShown() {
    if (performanceLogger.isActive(INITIAL_LOAD)) {
      performanceLogger.addAnnotation(INITIAL_LOAD, "cached_results");
      performanceLogger.stopAction(INITIAL_LOAD);
    }
  }

  public void markFetchMoreStarted() {
    performanceLogger.startAction(NEXT_PAGE_TO_DRAW);
  }

  /**
   * The list drew; the first draw after a first page ends the initial load, a later one ends the
   * next page's span.
   */
  public void onListDraw(boolean isInitialLoad) {
    String action = isInitialLoad ? INITIAL_LOAD : NEXT_PAGE_TO_DRAW;
    if (performanceLogger.isActive(action)) {
      performanceLogger.stopAction(action);
    }
  }

  public void logFetchStart(String keyword, boolean isFirstPage) {
    performanceLogger.startAction(fetchAction(isFirstPage));
  }

  public void logPrefetchStart(String keyword) {
    performanceLogger.startAction(FETCH_FIRST_PAGE);
    performanceLogger.addAnnotation(FETCH_FIRST_PAGE, "prefetch");
  }

  public void logBatchResultsReceived() {
    if (performanceLogger.isActive(FETCH_FIRST_PAGE)) {
      performanceLogger.addAnnotation(FETCH_FIRST_PAGE, "batch_results");
    }
  }

  public void logFetchSuccess(boolean isFirstPage) {
    String action = fetchAction(isFirstPage);
    if (performanceLogger.isActive(action)) {
      performanceLogger.stopAction(action);
    }
  }

  /**
   * A failed fetch fails its own span and the one waiting for its page to draw.
   */
  public void logFetchFailure(boolean isFirstPage) {
    String action = fetchAction(isFirstPage);
    if (performanceLogger.isActive(action)) {
      performanceLogger.failAction(action);
    }
    String drawAction = isFirstPage ? INITIAL_LOAD : NEXT_PAGE_TO_DRAW;
    if (performanceLogger.isActive(drawAction)) {
      performanceLogger.failAction(drawAction);
    }
  }

  /**
   * The screen went away: every span still open is cancelled.
   */
  public void cancelLogging() {
    for (String action :
        new String[] {INITIAL_LOAD, FETCH_FIRST_PAGE, FETCH_NEXT_PAGE, NEXT_PAGE_TO_DRAW}) {
      if (performanceLogger.isActive(action)) {
        performanceLogger.cancelAction(action);
      }
    }
  }

  private static String fetchAction(boolean isFirstPage) {
    return isFirstPage ? FETCH_FIRST_PAGE : FETCH_NEXT_PAGE;
  }
}
