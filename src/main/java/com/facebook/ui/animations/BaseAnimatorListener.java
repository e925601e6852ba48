package com.facebook.ui.animations;

import com.nineoldandroids.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} whose methods do nothing; subclasses override what they
 * need.
 */
public class BaseAnimatorListener implements Animator.AnimatorListener {
  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
