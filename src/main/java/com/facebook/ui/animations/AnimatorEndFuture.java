package com.facebook.ui.animations;

import com.google.common.util.concurrent.AbstractFuture;
import com.nineoldandroids.animation.Animator;

/**
 * A future that completes when the animator ends, whether it ran to its end or was cancelled.
 */
public class AnimatorEndFuture extends AbstractFuture<Void> {
  public AnimatorEndFuture(Animator animator) {
    animator.addListener(new BaseAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        set(null);
      }
    });
  }
}
