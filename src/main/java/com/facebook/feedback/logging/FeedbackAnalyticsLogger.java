package com.facebook.feedback.logging;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.feedback.ui.CommentComposerController;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Logs what the viewer does on a feedback screen, under the screen's analytics tag (the
 * permalink's when the composer names none).
 */
public class FeedbackAnalyticsLogger {
  private final AnalyticsLogger analyticsLogger;
  private final CommonEventsBuilder commonEventsBuilder;

  @Inject
  public FeedbackAnalyticsLogger(
      AnalyticsLogger analyticsLogger, CommonEventsBuilder commonEventsBuilder) {
    this.analyticsLogger = analyticsLogger;
    this.commonEventsBuilder = commonEventsBuilder;
  }

  public static FeedbackAnalyticsLogger getInstance(InjectorLike injector) {
    return new FeedbackAnalyticsLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        CommonEventsBuilder.getInstance(injector));
  }

  /**
   * A like click; feedback is as it was before the click, so the value logged is whether the
   * viewer now likes it.
   */
  public void logLikeClick(
      GraphQLFeedback feedback, CommentComposerController commentComposerController) {
    FeedbackLoggingParams loggingParams = commentComposerController.getFeedbackLoggingParams();
    AnalyticsTag tag = loggingParams == null || loggingParams.getAnalyticsTag() == null
        ? AnalyticsTag.MODULE_PERMALINK
        : loggingParams.getAnalyticsTag();
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) commonEventsBuilder.buildEvent(
        "permalink_like",
        feedback.getId(),
        String.valueOf(!feedback.getDoesViewerLike()),
        tag));
  }
}
