package com.facebook.feedback.ui;

import android.view.View;

/**
 * A tap on the pill scrolls to the newest comment and hides the pill.
 */
class FeedbackNewCommentsPillController$2 implements View.OnClickListener {
  final FeedbackNewCommentsPillController controller;

  FeedbackNewCommentsPillController$2(FeedbackNewCommentsPillController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View view) {
    if (controller.newComment != null && controller.scrollStateController != null) {
      controller.scrollStateController.scrollToComment(controller.newComment.getId());
    }
    controller.hide();
  }
}
