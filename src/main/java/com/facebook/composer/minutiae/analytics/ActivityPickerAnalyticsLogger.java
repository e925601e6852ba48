package com.facebook.composer.minutiae.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the activity picker (the minutiae tag picker) shows the user. Each event carries the
 * composer session id.
 */
public class ActivityPickerAnalyticsLogger {
  static final String MODULE = "composer";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public ActivityPickerAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static ActivityPickerAnalyticsLogger getInstance(InjectorLike injector) {
    return new ActivityPickerAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /**
   * A suggested object was shown at the given position of the list; the mechanism is how the
   * server came to suggest it.
   */
  public void logSuggestionImpression(
      String sessionId,
      @Nullable String objectId,
      @Nullable GraphQLTaggableActivitySuggestionMechanism mechanism,
      int position) {
    analyticsLogger.reportEvent(new HoneyClientEvent("activity_picker_suggestion_impression")
        .setModule(MODULE)
        .addParameter("composer_session_id", sessionId)
        .addParameter("object_id", objectId)
        .addParameter("suggestion_mechanism", mechanism == null ? null : mechanism.name())
        .addParameter("position", position));
  }
}
