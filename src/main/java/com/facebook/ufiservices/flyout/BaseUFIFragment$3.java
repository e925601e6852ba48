/*
 * Listens for the end of the fragment's transition animation and reports it to the container
 * through onFlyoutHidden, whichever animation it was.
 */
package com.facebook.ufiservices.flyout;

import android.view.animation.Animation;

import com.facebook.widget.listeners.BaseAnimationListener;

/**
 * Tells the container when the fragment's transition animation has ended.
 */
class BaseUFIFragment$3 extends BaseAnimationListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$3(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // The fragment may have no container; the check skips the report then instead of throwing a
    // NullPointerException.
    if (fragment.containerFragment != null) {
      fragment.containerFragment.onFlyoutHidden();
    }
  }
}
