/*
 * Scroll listener of the comments list that drives the new-comments pill.
 */
package com.facebook.feedback.ui;

import android.widget.AbsListView;

/**
 * Hides the pill once the user scrolls down to the newest comments.
 */
class FeedbackNewCommentsPillController$1 implements AbsListView.OnScrollListener {
  final FeedbackNewCommentsPillController controller;

  FeedbackNewCommentsPillController$1(FeedbackNewCommentsPillController controller) {
    this.controller = controller;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(
      AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Runs on each scroll callback, so hide is called again and again while the list rests at the
    // bottom; with no scroll state controller nothing happens.
    if (controller.scrollStateController != null && controller.scrollStateController.isAtBottom()) {
      controller.hide();
    }
  }
}
