package com.facebook.composer.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells whether the soft keyboard is up, from how much of the root view the window still shows.
 */
class ComposerKeyboardTracker implements ViewTreeObserver.OnGlobalLayoutListener {
  // A keyboard takes more than this share of the root view's height.
  private static final float KEYBOARD_MIN_SHARE = 0.15f;
  private final View rootView;
  private boolean keyboardShown;

  ComposerKeyboardTracker(View rootView) {
    this.rootView = rootView;
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }

  @Override
  public void onGlobalLayout() {
    Rect visible = new Rect();
    rootView.getWindowVisibleDisplayFrame(visible);
    int height = rootView.getRootView().getHeight();
    keyboardShown = height > 0 && (height - visible.bottom) > height * KEYBOARD_MIN_SHARE;
  }

  boolean isKeyboardShown() {
    return keyboardShown;
  }
}
