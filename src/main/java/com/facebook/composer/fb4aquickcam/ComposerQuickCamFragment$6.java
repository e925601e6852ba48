package com.facebook.composer.fb4aquickcam;

import android.view.View;

/**
 * The gallery preview shows media the composer holds; a tap goes back to the composer, where
 * that media is.
 */
class ComposerQuickCamFragment$6 implements View.OnClickListener {
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$6(ComposerQuickCamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.callBack.onCloseRequested();
  }
}
