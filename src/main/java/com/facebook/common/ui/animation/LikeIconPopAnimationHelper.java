package com.facebook.common.ui.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import javax.annotation.Nullable;

/**
 * The "pop" of a like button when it is pressed: the view grows a little and springs back.
 */
public final class LikeIconPopAnimationHelper {
  static final float POP_SCALE = 1.3f;
  static final long POP_DURATION_MS = 150;

  private LikeIconPopAnimationHelper() {
  }

  public static void playPopAnimation(View view) {
    playPopAnimation(view, null);
  }

  /**
   * Plays the pop on the view; the listener, if any, hears the animation's start and end.
   */
  public static void playPopAnimation(View view, @Nullable Animator.AnimatorListener listener) {
    AnimatorSet grow = new AnimatorSet();
    grow.playTogether(
        ObjectAnimator.ofFloat(view, "scaleX", 1f, POP_SCALE),
        ObjectAnimator.ofFloat(view, "scaleY", 1f, POP_SCALE));
    grow.setDuration(POP_DURATION_MS);
    AnimatorSet shrink = new AnimatorSet();
    shrink.playTogether(
        ObjectAnimator.ofFloat(view, "scaleX", POP_SCALE, 1f),
        ObjectAnimator.ofFloat(view, "scaleY", POP_SCALE, 1f));
    shrink.setDuration(POP_DURATION_MS);
    AnimatorSet pop = new AnimatorSet();
    pop.playSequentially(grow, shrink);
    if (listener != null) {
      pop.addListener(listener);
    }
    pop.start();
  }
}
