package com.facebook.composer.fb4aquickcam;

import android.view.View;

/** The close button asks the host to close the camera. */
class ComposerQuickCamFragment$4 implements View.OnClickListener {
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$4(ComposerQuickCamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.callBack.onCloseRequested();
  }
}
