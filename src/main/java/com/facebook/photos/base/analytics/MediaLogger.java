/*
 * Sends photo-viewing events to the analytics logger, all under the "media" module. startSession
 * sets the session id and clears the surface and gallery source, so setters called before it are
 * lost; log then reports whatever those fields hold. logContentViewed and logTagDeleted take every
 * value as an argument and read none of this session state.
 */
package com.facebook.photos.base.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.analytics.constants.ConsumptionLoggingConstants;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs how people look at photos: a viewing session on a surface, each photo viewed in it, and
 * tags they delete. A session is started, given its surface and gallery source, then logged.
 */
public class MediaLogger {
  static final String MODULE = "media";

  private final AnalyticsLogger analyticsLogger;
  @Nullable private String sessionId;
  @Nullable private ConsumptionLoggingConstants.ContentViewingSurface surface;
  @Nullable private PhotoLoggingConstants.FullscreenGallerySource gallerySource;

  @Inject
  public MediaLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Builds a new logger on each call, so session state set on one instance is never seen by
   * another.
   */
  public static MediaLogger getInstance(InjectorLike injector) {
    return new MediaLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /**
   * Each get calls getInstance again, giving a fresh logger with no session.
   */
  public static Lazy<MediaLogger> getLazy(final InjectorLike injector) {
    return new Lazy<MediaLogger>() {
      @Override
      public MediaLogger get() {
        return getInstance(injector);
      }
    };
  }

  /**
   * Clearing the surface and source keeps values from an earlier session from being reported under
   * the new id.
   */
  public MediaLogger startSession(String sessionId) {
    this.sessionId = sessionId;
    this.surface = null;
    this.gallerySource = null;
    return this;
  }

  public MediaLogger setSurface(ConsumptionLoggingConstants.ContentViewingSurface surface) {
    this.surface = surface;
    return this;
  }

  public MediaLogger setGallerySource(
      @Nullable PhotoLoggingConstants.FullscreenGallerySource gallerySource) {
    this.gallerySource = gallerySource;
    return this;
  }

  /** Reports the session started with startSession; mediaId is the photo it opened on, if any. */
  public void log(@Nullable String mediaId) {
    // Fields still unset are passed to addParameter as null; an enum is sent by its name, e.g.
    // SNOWFLAKE as "SNOWFLAKE".
    analyticsLogger.reportEvent(new HoneyClientEvent("media_session_start")
        .setModule(MODULE)
        .addParameter("session_id", sessionId)
        .addParameter("surface", surface != null ? surface.name() : null)
        .addParameter("gallery_source", gallerySource != null ? gallerySource.name() : null)
        .addParameter("media_id", mediaId));
  }

  /**
   * Uses its arguments rather than the session fields, so no started session is needed; userAction
   * and surface must be non-null, as name() is called on them.
   */
  public void logContentViewed(
      String mediaId,
      String createdTime,
      ConsumptionLoggingConstants.UserAction userAction,
      String sessionId,
      ConsumptionLoggingConstants.ContentViewingSurface surface,
      @Nullable PhotoLoggingConstants.FullscreenGallerySource gallerySource) {
    analyticsLogger.reportEvent(new HoneyClientEvent("media_content_viewed")
        .setModule(MODULE)
        .addParameter("media_id", mediaId)
        .addParameter("created_time", createdTime)
        .addParameter("user_action", userAction.name())
        .addParameter("session_id", sessionId)
        .addParameter("surface", surface.name())
        .addParameter("gallery_source", gallerySource != null ? gallerySource.name() : null));
  }

  public void logTagDeleted(PhotoLoggingConstants.TagScreen screen, boolean isFreeFormTag) {
    analyticsLogger.reportEvent(new HoneyClientEvent("media_tag_deleted")
        .setModule(MODULE)
        .addParameter("screen", screen.name())
        .addParameter("is_free_form_tag", isFreeFormTag));
  }
}
