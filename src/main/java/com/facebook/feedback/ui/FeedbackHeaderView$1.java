package com.facebook.feedback.ui;

import android.view.View;

/**
 * The like button's taps go to the listener with the bound feedback. Without a listener a tap does nothing.
 */
class FeedbackHeaderView$1 implements View.OnClickListener {
  final FeedbackHeaderView view;

  FeedbackHeaderView$1(FeedbackHeaderView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    if (view.listener != null && view.feedback != null) {
      view.listener.onLikeClicked(view.feedback);
    }
  }
}
