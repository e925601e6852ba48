package com.facebook.feedback.ui;

import android.view.View;

/**
 * Taps on the likers line go to the listener with the bound feedback. Without a listener a tap does nothing.
 */
class FeedbackHeaderView$2 implements View.OnClickListener {
  final FeedbackHeaderView view;

  FeedbackHeaderView$2(FeedbackHeaderView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    if (view.listener != null && view.feedback != null) {
      view.listener.onLikersClicked(view.feedback);
    }
  }
}
