package com.facebook.composer.activity;

import android.view.View;

import com.facebook.composer.privacy.common.SelectablePrivacyView;
import com.facebook.widget.LazyView;

/** Once the audience row is inflated, a tap on it opens the audience selector. */
class ComposerFragment$68 implements LazyView.OnInflateRunner<SelectablePrivacyView> {
  final ComposerFragment fragment;

  ComposerFragment$68(ComposerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInflate(View view) {
    view.setOnClickListener(new ComposerFragment$68$1(this));
  }
}
