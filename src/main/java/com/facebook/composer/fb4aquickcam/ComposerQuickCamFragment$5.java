package com.facebook.composer.fb4aquickcam;

import android.view.View;

/** The flip button switches between the front and the back camera. */
class ComposerQuickCamFragment$5 implements View.OnClickListener {
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$5(ComposerQuickCamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.quickCamAsync.switchCamera();
  }
}
