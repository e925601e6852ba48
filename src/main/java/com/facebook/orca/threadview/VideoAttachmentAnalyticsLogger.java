/*
 * Builds one analytics event per call under the module "video_attachment" and reports it through
 * the injected AnalyticsLogger. The caller names the event. The message and the video attachment
 * each add their parameters only when non-null, so an event may carry neither.
 */
package com.facebook.orca.threadview;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.attachments.VideoAttachmentData;
import com.facebook.messaging.model.messages.Message;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs the taps on a video attachment of a message (play, retry, cancel, video), with the message
 * and the video they were made on.
 */
public class VideoAttachmentAnalyticsLogger {
  private static final String MODULE = "video_attachment";

  private final AnalyticsLogger analyticsLogger;

  /**
   * Builds a new logger on each call, with the AnalyticsLogger that the injector provides.
   */
  public static VideoAttachmentAnalyticsLogger getInstance(InjectorLike injector) {
    return new VideoAttachmentAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public VideoAttachmentAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void logEvent(
      String eventName,
      @Nullable Message message,
      @Nullable VideoAttachmentData videoAttachment) {
    HoneyClientEvent event = new HoneyClientEvent(eventName).setModule(MODULE);
    if (message != null) {
      event.addParameter("message_id", message.id);
      // A message may have no thread key. Then only message_id is added, and toString() is never
      // called on null.
      if (message.threadKey != null) {
        event.addParameter("thread_key", message.threadKey.toString());
      }
    }
    if (videoAttachment != null) {
      event.addParameter("duration_ms", videoAttachment.durationMs);
      event.addParameter("width", videoAttachment.width);
      event.addParameter("height", videoAttachment.height);
    }
    // Nothing is kept after reporting, because each call builds a fresh event.
    analyticsLogger.reportEvent(event);
  }
}
