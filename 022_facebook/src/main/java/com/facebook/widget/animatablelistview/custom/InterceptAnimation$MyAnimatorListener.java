/*
 * Ends an InterceptAnimation whether its animator finishes normally or is cancelled: the hidden
 * start and end rows are restored and the overlay is removed.
 */
package com.facebook.widget.animatablelistview.custom;

import com.facebook.ui.animations.BaseAnimatorListener;
import com.nineoldandroids.animation.Animator;

class InterceptAnimation$MyAnimatorListener extends BaseAnimatorListener {

  final InterceptAnimation animation;

  InterceptAnimation$MyAnimatorListener(InterceptAnimation animation) {
    this.animation = animation;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    animation.restoreViews();
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    animation.restoreViews();
  }
}
