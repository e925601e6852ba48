package com.facebook.ufiperf.perf;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;

/**
 * Times the feedback (UFI) screens: opening, loading and rendering the flyout, creating and
 * resuming the feedback fragment, fetching and rendering its comments, and loading earlier
 * comments. Each span is an action of the {@link PerformanceLogger}; how a load went is added to
 * the load action as an annotation.
 */
public class UfiPerfUtil {
  static final String FLYOUT_OPEN = "UfiFlyoutOpen";
  static final String FLYOUT_LOAD = "UfiFlyoutLoad";
  static final String FLYOUT_RENDER = "UfiFlyoutRender";
  static final String CREATE_VIEW = "UfiCreateView";
  static final String CREATE_VIEW_SEQUENCE = "UfiCreateViewSequence";
  static final String RESUME = "UfiResume";
  static final String RESUME_SEQUENCE = "UfiResumeSequence";
  static final String END_TO_END = "UfiEndToEnd";
  static final String LOAD = "UfiLoad";
  static final String FETCH = "UfiFetch";
  static final String CACHE_FETCH = "UfiCacheFetch";
  static final String NETWORK_FETCH = "UfiNetworkFetch";
  static final String RENDER = "UfiRender";
  static final String LOAD_MORE_COMMENTS = "UfiLoadMoreComments";

  private final PerformanceLogger performanceLogger;

  @Inject
  public UfiPerfUtil(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public static UfiPerfUtil getInstance(InjectorLike injector) {
    return new UfiPerfUtil(injector.getInstance(PerformanceLogger.class));
  }

  /** The user asked for the flyout: its opening, loading and rendering are timed from here. */
  public void markFlyoutStart() {
    start(FLYOUT_OPEN);
    start(FLYOUT_LOAD);
    start(FLYOUT_RENDER);
  }

  public void stopFlyoutOpenTracking() {
    stop(FLYOUT_OPEN);
  }

  public void stopFlyoutLoadTracking() {
    stop(FLYOUT_LOAD);
  }

  public void stopFlyoutRenderTracking() {
    stop(FLYOUT_RENDER);
  }

  /**
   * The feedback view is being created; the time to its first shown comments (end to end), their
   * load and their fetch are timed from here too.
   */
  public void startCreateViewMarker() {
    start(CREATE_VIEW);
    start(END_TO_END);
    start(LOAD);
    start(FETCH);
  }

  public void stopCreateViewMarker() {
    stop(CREATE_VIEW);
  }

  public void startCreateViewSequence() {
    start(CREATE_VIEW_SEQUENCE);
  }

  public void stopCreateViewSequence() {
    stop(CREATE_VIEW_SEQUENCE);
  }

  public void startResumeMarker() {
    start(RESUME);
  }

  public void stopResumeMarker() {
    stop(RESUME);
  }

  public void startResumeSequence() {
    start(RESUME_SEQUENCE);
  }

  public void stopResumeSequence() {
    stop(RESUME_SEQUENCE);
  }

  /** Resuming has finished: the point is marked on the end to end span. */
  public void markResumeDone() {
    annotate(END_TO_END, "resume_done");
  }

  public boolean isLoadTracked() {
    return performanceLogger.isActive(LOAD);
  }

  /** The comments came with the first load; their fetch is over. */
  public void markInitialLoad() {
    annotate(LOAD, "initial_load");
    stop(FETCH);
  }

  /** The comments came with a later load; their fetch is over. */
  public void markLoadMore() {
    annotate(LOAD, "load_more");
    stop(FETCH);
  }

  public void markLoadFailed() {
    if (performanceLogger.isActive(LOAD)) {
      performanceLogger.failAction(LOAD);
    }
    cancel(END_TO_END);
  }

  /** The loaded comments are shown: the load and the end to end spans end. */
  public void stopLoadMarker() {
    stop(LOAD);
    stop(END_TO_END);
  }

  public void startRenderMarker() {
    start(RENDER);
  }

  /** The comments are drawn: their render span ends. */
  public void stopRenderMarker() {
    stop(RENDER);
  }

  public void cancelLoadMarker() {
    cancel(LOAD);
  }

  public void cancelEndToEndMarker() {
    cancel(END_TO_END);
  }

  public void cancelFetchMarker() {
    cancel(FETCH);
  }

  public void cancelCacheFetchMarker() {
    cancel(CACHE_FETCH);
  }

  public void cancelNetworkFetchMarker() {
    cancel(NETWORK_FETCH);
  }

  public void cancelRenderMarker() {
    cancel(RENDER);
  }

  public void onFetchPreviousCommentsStart() {
    start(LOAD_MORE_COMMENTS);
  }

  public void markLoadMoreCommentsComplete() {
    stop(LOAD_MORE_COMMENTS);
  }

  private void start(String action) {
    performanceLogger.startAction(action);
  }

  private void stop(String action) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.stopAction(action);
    }
  }

  private void cancel(String action) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.cancelAction(action);
    }
  }

  private void annotate(String action, String value) {
    if (performanceLogger.isActive(action)) {
      performanceLogger.addAnnotation(action, value);
    }
  }
}
