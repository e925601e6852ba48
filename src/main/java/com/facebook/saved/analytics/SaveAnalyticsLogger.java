package com.facebook.saved.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs what the user sees and does around saving items for later: the save NUX shown on an item,
 * and the saved collection opened from a feed unit.
 */
@Singleton
public class SaveAnalyticsLogger {

  static final String MODULE = "saved";
  static final String NUX_IMPRESSION = "saved_nux_imp";

  /**
   * Where the user came from when a saved collection opened.
   */
  public enum Referer {
    MOBILE_NETEGO_SEE_ALL_LINK
  }

  private static SaveAnalyticsLogger sInstance;

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public SaveAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static SaveAnalyticsLogger getInstance(InjectorLike injector) {
    synchronized (SaveAnalyticsLogger.class) {
      if (sInstance == null) {
        sInstance = new SaveAnalyticsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
      }
      return sInstance;
    }
  }

  /**
   * The save NUX was shown on an item: which item, where, through which control, and the
   * tracking codes of the unit it sits in.
   */
  public void logNuxImpression(
      @Nullable String itemId,
      @Nullable String itemType,
      @Nullable CurationSurface surface,
      @Nullable CurationMechanism mechanism,
      @Nullable JsonNode trackingCodes) {
    HoneyClientEvent event = new HoneyClientEvent(NUX_IMPRESSION)
        .setModule(MODULE)
        .addParameter("item_id", itemId)
        .addParameter("item_type", itemType)
        .addParameter("surface", surface == null ? null : surface.toString())
        .addParameter("mechanism", mechanism == null ? null : mechanism.toString())
        .addTrackingParameter(trackingCodes);
    analyticsLogger.reportEvent(event);
  }
}
