/*
 * Reports one composer_exit event per call, in the composer module, with the session id and
 * attachment count; nothing is batched or kept.
 */
package com.facebook.composer.activity;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;

/** Logs that the composer closed, with how many attachments it held. */
class ComposerExitLogger {
  private final AnalyticsLogger analyticsLogger;

  ComposerExitLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * sessionId links this event to the others that carry composer_session_id.
   */
  void logComposerExit(String sessionId, int attachmentCount) {
    analyticsLogger.reportEvent(new HoneyClientEvent("composer_exit")
        .setModule("composer")
        .addParameter("composer_session_id", sessionId)
        .addParameter("attachment_count", attachmentCount));
  }
}
