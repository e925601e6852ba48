package com.facebook.ufiservices.analytics;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the analytics events of the feedback (UFI) screens.
 */
@Singleton
public class UFIServicesAnalyticsEventBuilder {
  static final String FLYOUT_EVENT = "open_flyout";

  private static final UFIServicesAnalyticsEventBuilder INSTANCE =
      new UFIServicesAnalyticsEventBuilder();

  @Inject
  public UFIServicesAnalyticsEventBuilder() {
  }

  public static UFIServicesAnalyticsEventBuilder getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * The event of the feedback flyout being opened for an object (a story, a photo) from the
   * given screen.
   */
  public HoneyClientEvent buildFlyoutEvent(
      boolean isSponsored,
      @Nullable String objectId,
      @Nullable String feedbackId,
      @Nullable String feedbackKey,
      @Nullable String trackingCodes,
      AnalyticsTag analyticsTag) {
    return new HoneyClientEvent(FLYOUT_EVENT)
        .setAnalyticsTag(analyticsTag)
        .setObjectId(objectId)
        .setTrackingString(trackingCodes)
        .addParameter("sponsored", isSponsored)
        .addParameter("feedback_id", feedbackId)
        .addParameter("feedback_key", feedbackKey);
  }

  /**
   * The same flyout event, for feedback opened from a feed unit: the unit's cache id as object,
   * the comment it opens at (null for the whole feedback) and the unit's tracking codes.
   */
  public HoneyClientEvent buildFeedbackEvent(
      @Nullable String objectId,
      @Nullable String commentId,
      @Nullable String feedbackId,
      @Nullable String feedbackKey,
      @Nullable JsonNode trackingCodes,
      AnalyticsTag analyticsTag) {
    return new HoneyClientEvent(FLYOUT_EVENT)
        .setAnalyticsTag(analyticsTag)
        .setObjectId(objectId)
        .addTrackingParameter(trackingCodes)
        .addParameter("comment_id", commentId)
        .addParameter("feedback_id", feedbackId)
        .addParameter("feedback_key", feedbackKey);
  }
}
