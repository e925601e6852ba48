package com.facebook.widget.listeners;

import android.view.animation.Animation;

/**
 * An {@link Animation.AnimationListener} whose methods do nothing; subclasses override what they
 * need.
 */
public class BaseAnimationListener implements Animation.AnimationListener {
  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
