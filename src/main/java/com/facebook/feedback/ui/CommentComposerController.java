package com.facebook.feedback.ui;

import com.facebook.api.ufiservices.common.FeedbackLoggingParams;

import javax.annotation.Nullable;

/**
 * The comment composer of a feedback screen (a story's permalink): what the screen does on the
 * story's feedback, a like too, is logged with its logging params.
 */
public class CommentComposerController {
  @Nullable private final FeedbackLoggingParams feedbackLoggingParams;

  public CommentComposerController(@Nullable FeedbackLoggingParams feedbackLoggingParams) {
    this.feedbackLoggingParams = feedbackLoggingParams;
  }

  @Nullable
  public FeedbackLoggingParams getFeedbackLoggingParams() {
    return feedbackLoggingParams;
  }
}
