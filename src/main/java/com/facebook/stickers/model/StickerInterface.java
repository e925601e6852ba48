package com.facebook.stickers.model;

/**
 * Where a sticker picker is shown, which decides the stickers it offers.
 */
public enum StickerInterface {
  COMMENTS
}
