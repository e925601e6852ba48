package com.facebook.composer.activity;

import android.view.View;

import com.facebook.composer.fb4aquickcam.ComposerQuickCamFragment$EventListener;

/** Makes the transition between the composer and its quick camera. */
class ComposerQuickCamTransitionFactory {
  ComposerQuickCamTransition create(View rootView, View contentView, View cameraView,
      ComposerQuickCamFragment$EventListener eventListener) {
    return new ComposerQuickCamTransition(rootView, contentView, cameraView, eventListener);
  }
}
