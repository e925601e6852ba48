package com.facebook.quickpromotion.logger;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.filter.StoryboardEvents;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reports what happened to a quick promotion: that it was shown (with the texts its view laid
 * out) and which of its actions the user took. Each event names the promotion and the
 * interstitial (surface) it was shown in.
 */
public class QuickPromotionLogger {
  private static final String MODULE = "quick_promotion";
  private static final String IMPRESSION_EVENT = "quick_promotion_impression";
  private static final String EVENT = "quick_promotion_event";
  private static final String LAYOUT_EVENT = "quick_promotion_layout";

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public QuickPromotionLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static QuickPromotionLogger getInstance(InjectorLike injector) {
    return new QuickPromotionLogger(DefaultAnalyticsLogger.getInstance(injector));
  }

  /** The event that a promotion was shown. */
  public static HoneyClientEvent createImpressionEvent(@Nullable String promotionId) {
    return new HoneyClientEvent(IMPRESSION_EVENT)
        .setModule(MODULE)
        .addParameter("promotion_id", promotionId);
  }

  public void logImpression(@Nullable String promotionId, @Nullable String interstitialId) {
    analyticsLogger.reportEvent(
        createImpressionEvent(promotionId).addParameter("interstitial_id", interstitialId));
  }

  /** An action the user took on a promotion (its primary, secondary or dismiss action). */
  public void logEvent(
      @Nullable String promotionId, @Nullable String interstitialId, StoryboardEvents event) {
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT)
        .setModule(MODULE)
        .addParameter("promotion_id", promotionId)
        .addParameter("interstitial_id", interstitialId)
        .addParameter("event", event.name().toLowerCase(Locale.US)));
  }

  /** The texts the view laid out; a text it did not show is sent as null. */
  public void logLayoutInfo(
      @Nullable String promotionId,
      @Nullable String interstitialId,
      QuickPromotionLogger$LayoutInfo layoutInfo) {
    analyticsLogger.reportEvent(new HoneyClientEvent(LAYOUT_EVENT)
        .setModule(MODULE)
        .addParameter("promotion_id", promotionId)
        .addParameter("interstitial_id", interstitialId)
        .addParameter("title", layoutInfo.getTitle())
        .addParameter("content", layoutInfo.getContent())
        .addParameter("primary_action_title", layoutInfo.getPrimaryActionTitle())
        .addParameter("secondary_action_title", layoutInfo.getSecondaryActionTitle())
        .addParameter("social_context", layoutInfo.getSocialContextText()));
  }
}
