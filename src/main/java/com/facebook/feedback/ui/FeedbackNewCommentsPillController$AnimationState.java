package com.facebook.feedback.ui;

/**
 * Where the new-comments pill stands: hidden, on its way in, shown, or on its way out.
 */
enum FeedbackNewCommentsPillController$AnimationState {
  HIDDEN,
  REVEALING,
  SHOWN,
  HIDING
}
