/*
 * Builds one "delete_review" event per call, tagged with the "reviews" module, the page id and
 * whether the delete succeeded, and sends it to the injected AnalyticsLogger. The two public
 * methods differ only in that success flag.
 */
package com.facebook.reviews.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the viewer does with page reviews: the outcome of deleting a review, with the page
 * and the surface it was deleted from.
 */
public class ReviewsLogger {
  private static final String MODULE = "reviews";

  private final AnalyticsLogger analyticsLogger;

  public static ReviewsLogger getInstance(InjectorLike injector) {
    // No caching: each call builds a new logger around the injector's AnalyticsLogger.
    return new ReviewsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public ReviewsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void logDeleteReviewSuccess(@Nullable AnalyticsTag analyticsTag, String pageId) {
    logDeleteReview(analyticsTag, pageId, true);
  }

  public void logDeleteReviewFailure(@Nullable AnalyticsTag analyticsTag, String pageId) {
    logDeleteReview(analyticsTag, pageId, false);
  }

  private void logDeleteReview(
      @Nullable AnalyticsTag analyticsTag, String pageId, boolean success) {
    HoneyClientEvent event = new HoneyClientEvent("delete_review")
        .setModule(MODULE)
        .addParameter("page_id", pageId)
        .addParameter("success", success);
    // With no tag, the surface parameter is left out of the event rather than set to null.
    if (analyticsTag != null) {
      event.addParameter("surface", analyticsTag.toString());
    }
    analyticsLogger.reportEvent(event);
  }
}
