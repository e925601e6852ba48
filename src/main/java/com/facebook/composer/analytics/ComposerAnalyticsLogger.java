/*
 * Every event is built through newEvent, which gives it its name and the shared "composer" module.
 * Each method then adds the session id and its own parameters, and reports the event at once to
 * the injected analytics logger. Nothing is kept between calls, so the methods can be called in
 * any order. The module constant is package-visible and is reused by the quick camera logger in
 * the same package.
 */
package com.facebook.composer.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.ipc.katana.model.FacebookPlace;

import javax.annotation.Nullable;
import javax.inject.Inject;

/** Logs the steps of a composer session: opening, text ready, launcher taps, publish modes. */
public class ComposerAnalyticsLogger {
  /**
   * Shared with ComposerQuickCamAnalyticsLogger, so its events fall in the same module.
   */
  static final String MODULE = "composer";

  /** Composer steps logged under their own event names. */
  public enum Events {
    COMPOSER_TEXT_START("composer_text_start"),
    COMPOSER_TEXT_READY("composer_text_ready"),
    COMPOSER_OPEN_SPROUT("composer_open_sprout"),
    COMPOSER_CANCEL_SPROUT("composer_cancel_sprout");

    /**
     * The event name that is actually logged, not the enum constant's own name().
     */
    public final String name;

    Events(String name) {
      this.name = name;
    }
  }

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public ComposerAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Fetches the analytics logger from the injector and passes it to the constructor, for callers
   * that hold an injector rather than an injected instance.
   */
  public static ComposerAnalyticsLogger getInstance(InjectorLike injector) {
    return new ComposerAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  /** Logs a step; the value is the composer session id or where the composer was opened from. */
  public void logEvent(Events event, @Nullable String value) {
    // The value is logged under the composer_session_id key, whichever of the two it is.
    analyticsLogger.reportEvent(newEvent(event.name).addParameter("composer_session_id", value));
  }

  /** A tap on one of the sprout's launchers (photo, check-in, ...). */
  public void logLauncherClick(String sessionId, String launcherName) {
    analyticsLogger.reportEvent(newEvent("composer_launcher_click")
        .addParameter("composer_session_id", sessionId)
        .addParameter("launcher", launcherName));
  }

  public void logPublishModeSelected(String sessionId, String publishMode) {
    analyticsLogger.reportEvent(newEvent("composer_publish_mode_selected")
        .addParameter("composer_session_id", sessionId)
        .addParameter("publish_mode", publishMode));
  }

  /** The user threw a new post away. */
  public void logComposerCancelled(String sessionId, TargetType targetType, long targetId,
      @Nullable String launchSource, long elapsedMs, @Nullable String privacyType,
      ComposerType composerType, @Nullable FacebookPlace taggedPlace,
      @Nullable MinutiaeObject minutiae, boolean userInteracted, int insertionCount,
      int deletionCount, @Nullable String entryFlow, int attachmentCount,
      String compositionType) {
    // Null target and composer types become null parameters instead of being dereferenced. The
    // place and minutiae go only as flags, so has_place is false when no place was tagged.
    analyticsLogger.reportEvent(newEvent("composer_cancelled")
        .addParameter("composer_session_id", sessionId)
        .addParameter("target_type", targetType == null ? null : targetType.toString())
        .addParameter("target_id", targetId)
        .addParameter("launch_source", launchSource)
        .addParameter("elapsed_ms", elapsedMs)
        .addParameter("privacy_type", privacyType)
        .addParameter("composer_type", composerType == null ? null : composerType.name())
        .addParameter("has_place", taggedPlace != null)
        .addParameter("has_minutiae", minutiae != null)
        .addParameter("user_interacted", userInteracted)
        .addParameter("insertion_count", insertionCount)
        .addParameter("deletion_count", deletionCount)
        .addParameter("entry_flow", entryFlow)
        .addParameter("attachment_count", attachmentCount)
        .addParameter("composition_type", compositionType));
  }

  /** The user left the edit of a post without saving it. */
  public void logEditCancelled(String sessionId, int attachmentCount, String compositionType,
      @Nullable ComposerSourceType sourceType) {
    // source_type is the source type's toString, or null when none was given; attachment_count and
    // composition_type use the same keys as in composer_cancelled.
    analyticsLogger.reportEvent(newEvent("composer_edit_cancelled")
        .addParameter("composer_session_id", sessionId)
        .addParameter("attachment_count", attachmentCount)
        .addParameter("composition_type", compositionType)
        .addParameter("source_type", sourceType == null ? null : sourceType.toString()));
  }

  /**
   * Being static, it gives every event of the class the same module; it sets no other parameters,
   * leaving the session id to each caller.
   */
  private static HoneyClientEvent newEvent(String name) {
    return new HoneyClientEvent(name).setModule(MODULE);
  }
}
