package com.facebook.ufiservices.flyout;

import android.view.animation.Animation;

/**
 * The animation BaseUFIFragment uses when flyout animations are off: it changes nothing, and is
 * given a duration of 0 so the transition is instant while its listener still runs.
 */
class BaseUFIFragment$2 extends Animation {
  final BaseUFIFragment fragment;

  BaseUFIFragment$2(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }
}
