package com.facebook.places.checkin.analytics;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;

/**
 * Times the place picker's fetch of places, from its start to the results (or its end without
 * them).
 */
public class PlacesPerformanceLogger {
  private static final String FETCH_ACTION = "PlacePickerFetch";

  private final PerformanceLogger performanceLogger;

  @Inject
  public PlacesPerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public static PlacesPerformanceLogger getInstance(InjectorLike injector) {
    return new PlacesPerformanceLogger(injector.getInstance(PerformanceLogger.class));
  }

  public void onFetchStart() {
    performanceLogger.startAction(FETCH_ACTION);
  }

  /**
   * The results came; fromPrefetch says whether the prefetched ones were used.
   */
  public void onFetchSuccess(boolean fromPrefetch) {
    performanceLogger.addFlag("from_prefetch", fromPrefetch);
    performanceLogger.stopAction(FETCH_ACTION);
  }

  /**
   * The fetch ended without nearby results (it failed, or recent places were shown instead).
   */
  public void onFetchEnd() {
    performanceLogger.cancelAction(FETCH_ACTION);
  }
}
