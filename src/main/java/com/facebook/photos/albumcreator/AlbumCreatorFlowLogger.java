/*
 * Builds analytics events for the album creator, each tagged with one module name, and reports
 * them through the injected analytics logger.
 */
package com.facebook.photos.albumcreator;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Logs the steps of the album creator flow to analytics.
 */
public class AlbumCreatorFlowLogger {
  /**
   * newEvent sets this module on every event.
   */
  private static final String MODULE = "album_creator";

  private final AnalyticsLogger analyticsLogger;

  /**
   * Builds a new logger on each call, using the analytics logger that the injector provides.
   */
  public static AlbumCreatorFlowLogger getInstance(InjectorLike injector) {
    return new AlbumCreatorFlowLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public AlbumCreatorFlowLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public final void logDialogShown(AlbumCreatorFlowLogger$DialogType dialogType) {
    // The dialog type goes in by its enum name, so CANCELLATION logs as "CANCELLATION". A null
    // type throws before anything is reported.
    analyticsLogger.reportEvent(
        newEvent("album_creator_dialog_shown").addParameter("dialog_type", dialogType.name()));
  }

  /**
   * The user left the creator without creating an album.
   */
  public final void logFlowCancelled() {
    analyticsLogger.reportEvent(newEvent("album_creator_flow_cancelled"));
  }

  private static HoneyClientEvent newEvent(String name) {
    return new HoneyClientEvent(name).setModule(MODULE);
  }
}
