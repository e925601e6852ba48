package com.facebook.composer.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs how the composer's location products get their data: the request for the device's
 * location, and the request for places near it (a prefetch or one the user asked for).
 */
public class ComposerLocationProductsPresenterLogger {
  static final String LOCATION_REQUEST_EVENT = "composer_location_request";
  static final String PLACES_REQUEST_EVENT = "composer_places_request";
  static final String FETCH_RESULT_EVENT = "composer_location_products_fetch_result";
  static final String MODULE = "composer";

  /**
   * Where a request stands.
   */
  public enum Mode {
    REQUESTED,
    SUCCEEDED,
    FAILED
  }

  private final AnalyticsLogger analyticsLogger;
  @Nullable private String sessionId;

  @Inject
  public ComposerLocationProductsPresenterLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static ComposerLocationProductsPresenterLogger getInstance(InjectorLike injector) {
    return new ComposerLocationProductsPresenterLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /**
   * The composer session that later events belong to.
   */
  public void setSessionId(@Nullable String sessionId) {
    this.sessionId = sessionId;
  }

  public void logLocationRequest(Mode mode) {
    analyticsLogger.reportEvent(newEvent(LOCATION_REQUEST_EVENT)
        .addParameter("mode", mode.name()));
  }

  public void logPlacesRequest(boolean prefetch, Mode mode) {
    analyticsLogger.reportEvent(newEvent(PLACES_REQUEST_EVENT)
        .addParameter("mode", mode.name())
        .addParameter("prefetch", prefetch));
  }

  /**
   * Whether the location products got what they showed.
   */
  public void logFetchResult(boolean success) {
    analyticsLogger.reportEvent(newEvent(FETCH_RESULT_EVENT)
        .addParameter("success", success));
  }

  private HoneyClientEvent newEvent(String name) {
    return new HoneyClientEvent(name)
        .setModule(MODULE)
        .addParameter("session_id", sessionId);
  }
}
