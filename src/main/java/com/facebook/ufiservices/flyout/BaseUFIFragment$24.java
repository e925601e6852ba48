package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;

/**
 * The comment box's soft keyboard: opening it closes the sticker picker; both changes go on to
 * the container, which lays the flyout out around the keyboard.
 */
class BaseUFIFragment$24 implements OnSoftKeyboardStateChangeListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$24(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSoftKeyboardShown(View view) {
    if (fragment.isStickerPopupVisible()) {
      fragment.hideStickerPopup();
    }
    if (fragment.containerFragment != null) {
      fragment.containerFragment.onSoftKeyboardShown(view);
    }
  }

  @Override
  public void onSoftKeyboardHidden(View view) {
    if (fragment.containerFragment != null) {
      fragment.containerFragment.onSoftKeyboardHidden(view);
    }
  }
}
