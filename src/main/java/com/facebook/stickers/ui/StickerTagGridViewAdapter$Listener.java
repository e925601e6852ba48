package com.facebook.stickers.ui;

import com.facebook.stickers.model.StickerTag;

/**
 * Told when the user taps a tag in the sticker tag grid.
 */
public interface StickerTagGridViewAdapter$Listener {
  void onTagClicked(StickerTag tag);
}
