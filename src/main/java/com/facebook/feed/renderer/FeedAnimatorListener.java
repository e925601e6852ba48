/*
 * Ties one animator's lifetime to its key in the data set update manager, so updates wait while it
 * runs.
 */
package com.facebook.feed.renderer;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Reports a feed animation's start and end to the data set update manager, under its key.
 */
public class FeedAnimatorListener extends AnimatorListenerAdapter {
  private final DataSetUpdatedAnimationManager animationManager;
  private final String animationKey;

  public FeedAnimatorListener(DataSetUpdatedAnimationManager animationManager, String animationKey) {
    this.animationManager = animationManager;
    this.animationKey = animationKey;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    animationManager.onAnimationStarted(animationKey);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    animationManager.onAnimationEnded(animationKey);
  }

  /**
   * Cancel counts as an end; otherwise a cancelled animation's key would stay running and hold
   * every later update pending.
   */
  @Override
  public void onAnimationCancel(Animator animation) {
    animationManager.onAnimationEnded(animationKey);
  }
}
