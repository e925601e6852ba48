/*
 * Sticker popup listener. The close button toggles the sticker popup, and selecting a sticker
 * sends it by its id. A long press only shows a preview of that sticker and sends nothing.
 */
package com.facebook.orca.compose;

import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.popup.StickerPopup;

class ComposeFragment$25
  implements StickerPopup.StickerPopupListener
{
  final ComposeFragment fragment;

  ComposeFragment$25(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onCloseClicked()
  {
    this.fragment.toggleStickers();
  }

  public void onStickerSelected(Sticker sticker)
  {
    this.fragment.sendSticker(sticker.getId());
  }

  public void onStickerLongPressed(Sticker sticker)
  {
    this.fragment.stickerPreview.show(sticker);
  }
}
