/*
 * Listener for the sticker popup that maps its three events onto the fragment. Closing closes the
 * sticker picker, a tap sends the sticker by its id, and a long press previews it.
 */
package com.facebook.orca.compose;

import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.popup.StickerPopup;

class ComposeFragment$26
  implements StickerPopup.StickerPopupListener
{
  final ComposeFragment fragment;

  ComposeFragment$26(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  public void onPopupClosed()
  {
    this.fragment.closeStickerPicker();
  }

  public void onStickerSelected(Sticker paramSticker)
  {
    this.fragment.sendSticker(paramSticker.getId());
  }

  public void onStickerLongClicked(Sticker paramSticker)
  {
    this.fragment.stickerPreviewer.preview(paramSticker);
  }
}
