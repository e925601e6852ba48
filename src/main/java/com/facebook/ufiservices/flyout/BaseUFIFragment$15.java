package com.facebook.ufiservices.flyout;

import android.view.View;

/**
 * The send button: with stickers allowed and nothing typed it opens or closes the sticker
 * picker, otherwise it posts the draft.
 */
class BaseUFIFragment$15 implements View.OnClickListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$15(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.shouldShowStickerButton() && !fragment.hasCommentContent()) {
      if (fragment.isStickerPopupVisible()) {
        fragment.hideStickerPopup();
      } else {
        fragment.showStickerPopup();
      }
    } else {
      fragment.submitComment();
    }
  }
}
