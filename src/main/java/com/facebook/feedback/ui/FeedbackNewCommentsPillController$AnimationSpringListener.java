package com.facebook.feedback.ui;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

/**
 * Moves the pill with the spring: at 0 it sits above its place and is transparent, at 1 it is in
 * place and opaque. When the spring comes to rest the pill is shown, or hidden and gone.
 */
class FeedbackNewCommentsPillController$AnimationSpringListener extends SimpleSpringListener {
  final FeedbackNewCommentsPillController controller;

  private FeedbackNewCommentsPillController$AnimationSpringListener(
      FeedbackNewCommentsPillController controller) {
    this.controller = controller;
  }

  /**
   * The byte argument is ignored; this only delegates to the private constructor.
   */
  FeedbackNewCommentsPillController$AnimationSpringListener(
      FeedbackNewCommentsPillController controller, byte marker) {
    this(controller);
  }

  @Override
  public void onSpringActivate(Spring spring) {
    if (controller.isRevealing() && controller.pillView != null) {
      controller.pillView.get().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    if (controller.pillView == null || controller.viewAnimator == null) {
      return;
    }
    float value = (float) spring.getCurrentValue();
    View pill = controller.pillView.get();
    controller.viewAnimator.setAlpha(Math.max(0f, Math.min(1f, value)));
    pill.setTranslationY((1f - value) * -pill.getHeight());
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    if (controller.isRevealing()) {
      controller.animationState = FeedbackNewCommentsPillController$AnimationState.SHOWN;
    } else if (controller.isHiding()) {
      controller.animationState = FeedbackNewCommentsPillController$AnimationState.HIDDEN;
      if (controller.pillView != null) {
        controller.pillView.get().setVisibility(View.GONE);
      }
    }
  }
}
