package com.facebook.stickers.ui;

import com.facebook.stickers.model.Sticker;

/**
 * Hears the clicks on the stickers of a StickerGridViewAdapter's grid.
 */
public interface StickerGridViewAdapter$Listener {
  void onStickerClicked(Sticker sticker);

  /**
   * Whether the long click was consumed.
   */
  boolean onStickerLongClicked(Sticker sticker);
}
