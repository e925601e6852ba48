package com.facebook.composer.minutiae.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs the steps of a Ridge session (the composer listening for the music around the user and
 * suggesting what is playing): the session's start and end, the suggestions the server sends and
 * the user sees, and the opt-in nux. Each event carries the composer session id.
 */
public class RidgeAnalyticsLogger {
  static final String MODULE = "ridge";

  /** The screen the session runs in. */
  public enum RidgeView {
    COMPOSER
  }

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public RidgeAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static RidgeAnalyticsLogger getInstance(InjectorLike injector) {
    return new RidgeAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logSessionStarted(String sessionId, RidgeView view, String result) {
    report(newEvent("ridge_session_started", sessionId, view).addParameter("result", result));
  }

  public void logSessionStartFailed(String sessionId, RidgeView view) {
    report(newEvent("ridge_session_start_failed", sessionId, view));
  }

  public void logSessionEnded(String sessionId, RidgeView view, @Nullable String response) {
    report(newEvent("ridge_session_ended", sessionId, view).addParameter("response", response));
  }

  public void logCancel(String sessionId, RidgeView view) {
    report(newEvent("ridge_cancel", sessionId, view));
  }

  public void logError(String sessionId, RidgeView view, @Nullable String trace) {
    report(newEvent("ridge_error", sessionId, view).addParameter("trace", trace));
  }

  public void logRequestFinished(String sessionId, RidgeView view, @Nullable String trace) {
    report(newEvent("ridge_request_finished", sessionId, view).addParameter("trace", trace));
  }

  public void logSuggestionsReceived(String sessionId, RidgeView view, @Nullable String response) {
    report(newEvent("ridge_suggestions_received", sessionId, view)
        .addParameter("response", response));
  }

  /** The music was recognised: the server found a match. */
  public void logMatchFound(String sessionId) {
    report(newEvent("ridge_match_found", sessionId, null));
  }

  public void logSuggestionsShown(String sessionId) {
    report(newEvent("ridge_suggestions_shown", sessionId, null));
  }

  /** A suggestion was used in the post that was published. */
  public void logSuggestionsPosted(String sessionId) {
    report(newEvent("ridge_suggestions_posted", sessionId, null));
  }

  /** The opt-in nux was shown; optInCount is how often it has been shown so far. */
  public void logNuxShown(String sessionId, int optInCount) {
    report(newEvent("ridge_nux_shown", sessionId, null).addParameter("opt_in_count", optInCount));
  }

  public void logNuxDismissed(String sessionId, int optInCount) {
    report(newEvent("ridge_nux_dismissed", sessionId, null)
        .addParameter("opt_in_count", optInCount));
  }

  public void logNuxAccepted(String sessionId, int optInCount) {
    report(newEvent("ridge_nux_accepted", sessionId, null)
        .addParameter("opt_in_count", optInCount));
  }

  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event);
  }

  private static HoneyClientEvent newEvent(
      String name, String sessionId, @Nullable RidgeView view) {
    HoneyClientEvent event = new HoneyClientEvent(name)
        .setModule(MODULE)
        .addParameter("composer_session_id", sessionId);
    if (view != null) {
      event.addParameter("view", view.name().toLowerCase());
    }
    return event;
  }
}
