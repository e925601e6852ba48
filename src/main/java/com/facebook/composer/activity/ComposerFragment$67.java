package com.facebook.composer.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import javax.annotation.Nullable;

/**
 * Waits for the composer's first draw, then posts the setup that needs laid-out views (binding
 * them, making the controllers, applying the launch state) to run right after it.
 */
class ComposerFragment$67 implements ViewTreeObserver.OnPreDrawListener {
  final ComposerFragment fragment;
  @Nullable final Bundle savedState;
  private final View view;

  ComposerFragment$67(ComposerFragment fragment, View view, @Nullable Bundle savedState) {
    this.fragment = fragment;
    this.view = view;
    this.savedState = savedState;
  }

  @Override
  public boolean onPreDraw() {
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    view.post(new ComposerFragment$67$1(this));
    return true;
  }
}
