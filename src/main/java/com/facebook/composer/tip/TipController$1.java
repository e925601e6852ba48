/*
 * Ends a tip's animation for the controller. Only at the animation's end, and only when the
 * animation hides the view, it sets the view GONE and runs the controller's follow-up action.
 */
package com.facebook.composer.tip;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.composer.ui.dialog.TipAnimation;

/**
 * Ends a tip animation: one that hides the tip leaves it gone and runs the follow-up action.
 */
class TipController$1 implements Animation.AnimationListener {
  private final TipController controller;
  private final TipAnimation tipAnimation;
  private final View view;

  TipController$1(TipController controller, TipAnimation tipAnimation, View view) {
    this.controller = controller;
    this.tipAnimation = tipAnimation;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // An animation that shows the tip ends with nothing done, and start and repeat events are
    // ignored too.
    if (tipAnimation.hidesView()) {
      view.setVisibility(View.GONE);
      TipController.invokeFollowupAction(controller);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
