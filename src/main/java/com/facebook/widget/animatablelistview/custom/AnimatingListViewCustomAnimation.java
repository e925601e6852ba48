package com.facebook.widget.animatablelistview.custom;

import com.nineoldandroids.animation.Animator;

/**
 * An animation a list transaction runs besides its row animations, for instance a row moving to
 * another position. The list starts its animator and says when it starts and stops.
 */
public interface AnimatingListViewCustomAnimation {
  Animator getAnimator();

  void onAnimationStarted();

  void onAnimationStopped();
}
