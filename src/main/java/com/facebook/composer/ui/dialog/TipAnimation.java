package com.facebook.composer.ui.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animations a composer tip runs. One that hides the tip leaves it gone when it ends; FADE_IN_NO_OUT
 * only fades the tip in.
 */
public enum TipAnimation {
  FADE_IN_NO_OUT(android.R.anim.fade_in, false);

  private final int animationResId;
  private final boolean hidesView;

  TipAnimation(int animationResId, boolean hidesView) {
    this.animationResId = animationResId;
    this.hidesView = hidesView;
  }

  public Animation getAnimation(Context context) {
    return AnimationUtils.loadAnimation(context, animationResId);
  }

  public boolean hidesView() {
    return hidesView;
  }
}
