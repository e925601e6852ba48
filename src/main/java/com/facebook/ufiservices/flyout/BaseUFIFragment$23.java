package com.facebook.ufiservices.flyout;

import com.facebook.common.ui.keyboard.CustomKeyboardLayout;

/**
 * When the soft keyboard covers the panel, the sticker picker under it is closed.
 */
class BaseUFIFragment$23 implements CustomKeyboardLayout.OnCoverListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$23(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCovered() {
    if (fragment.isStickerPopupVisible()) {
      fragment.hideStickerPopup();
    }
  }
}
