package com.facebook.photos.base.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the user does in the tagging screen of the taggable photo gallery: opening the tag
 * selector, tagging a face and clearing all tags. Every event carries the composer session it
 * happened in.
 */
public class TaggablePhotoGalleryFlowLogger {
  private static final String MODULE = "composer";

  private final AnalyticsLogger analyticsLogger;
  @Nullable private String composerSessionId;

  @Inject
  public TaggablePhotoGalleryFlowLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Applies to every later event of this logger.
   */
  public void setComposerSessionId(@Nullable String composerSessionId) {
    this.composerSessionId = composerSessionId;
  }

  public void logSelectorOpened() {
    log("taggable_gallery_selector_opened");
  }

  public void logFaceTagged() {
    log("taggable_gallery_face_tagged");
  }

  public void logClearAllTags() {
    log("taggable_gallery_clear_all_tags");
  }

  private void log(String eventName) {
    HoneyClientEvent event = new HoneyClientEvent(eventName).setModule(MODULE);
    event.addParameter("composer_session_id", composerSessionId);
    analyticsLogger.reportEvent(event);
  }
}
