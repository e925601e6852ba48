/*
 * Sends composer_cancelled or composer_edit_cancelled events through the given AnalyticsLogger.
 * Both start from newEvent, which names the event, puts it in the composer module and adds
 * composer_session_id, so the two events share that key; each method then adds its own parameters
 * and reports the event at once.
 */
package com.facebook.composer.activity;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;

import javax.annotation.Nullable;

/** Logs a composer closed without posting: what it held and how long it was open. */
class ComposerCancelLogger {
  private final AnalyticsLogger analyticsLogger;

  ComposerCancelLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Each argument becomes one parameter; nullable ones such as entryPoint, privacyType or draftId
   * are passed to addParameter as given.
   */
  void logComposerCancelled(String sessionId, @Nullable String entryPoint, long targetId,
      @Nullable String entryState, boolean hasDraft, @Nullable String privacyType,
      ComposerType composerType, @Nullable ComposerSourceType sourceType,
      @Nullable MinutiaeObject activityTag, boolean hasAttachments, int textLength, long startTime,
      long elapsedTime, boolean hasContent, int attachmentCount, String contentType,
      @Nullable String draftId) {
    // composerType must not be null, since name() is called on it; sourceType is turned into a
    // string only when present, and activityTag is logged only as whether it exists.
    analyticsLogger.reportEvent(newEvent("composer_cancelled", sessionId)
        .addParameter("entry_point", entryPoint)
        .addParameter("target_id", targetId)
        .addParameter("entry_state", entryState)
        .addParameter("has_draft", hasDraft)
        .addParameter("privacy_type", privacyType)
        .addParameter("composer_type", composerType.name())
        .addParameter("source_type", sourceType == null ? null : sourceType.toString())
        .addParameter("has_activity_tag", activityTag != null)
        .addParameter("has_attachments", hasAttachments)
        .addParameter("text_length", textLength)
        .addParameter("start_time", startTime)
        .addParameter("elapsed_time", elapsedTime)
        .addParameter("has_content", hasContent)
        .addParameter("attachment_count", attachmentCount)
        .addParameter("content_type", contentType)
        .addParameter("draft_id", draftId));
  }

  /**
   * The edit path logs much less: no timing, text or privacy, only attachment count, content type
   * and the story and draft ids.
   */
  void logEditCancelled(String sessionId, int attachmentCount, String contentType,
      @Nullable String storyId, @Nullable String draftId) {
    analyticsLogger.reportEvent(newEvent("composer_edit_cancelled", sessionId)
        .addParameter("attachment_count", attachmentCount)
        .addParameter("content_type", contentType)
        .addParameter("story_id", storyId)
        .addParameter("draft_id", draftId));
  }

  private static HoneyClientEvent newEvent(String name, String sessionId) {
    return new HoneyClientEvent(name)
        .setModule("composer")
        .addParameter("composer_session_id", sessionId);
  }
}
