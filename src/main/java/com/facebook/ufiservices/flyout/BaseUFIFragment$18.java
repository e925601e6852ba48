/*
 * The fragment gives this listener to the sticker popup. A chosen sticker becomes the comment's
 * StickerItem through access$3300, the same setter the attachment badge calls with null.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ipc.media.StickerItem;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.popup.StickerPopup;

/**
 * Picking a sticker attaches it and posts the comment at once; closing the picker hides it.
 */
class BaseUFIFragment$18 implements StickerPopup.StickerPopupListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$18(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStickerSelected(Sticker sticker) {
    // A null pick leaves the attachment and the popup untouched.
    if (sticker == null) {
      return;
    }
    // The ids are parsed as longs; a missing pack id becomes 0 and a missing uri stays null.
    StickerItem item = StickerItem.newBuilder()
        .setSticker(sticker)
        .setId(Long.parseLong(sticker.getId()))
        .setPackId(sticker.getPackId() == null ? 0 : Long.parseLong(sticker.getPackId()))
        .setUri(sticker.getUri() == null ? null : sticker.getUri().toString())
        .build();
    BaseUFIFragment.access$3300(fragment, item);
    // The picker is hidden before submitComment, so the post goes out with the sticker already
    // attached.
    fragment.hideStickerPopup();
    fragment.submitComment();
  }

  @Override
  public void onStickerPreviewed(Sticker sticker) {
  }

  @Override
  public void onPopupClosed() {
    fragment.hideStickerPopup();
  }
}
