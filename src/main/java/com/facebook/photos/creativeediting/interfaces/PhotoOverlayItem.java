package com.facebook.photos.creativeediting.interfaces;

/**
 * An item laid over a photo while it is edited (a text or a sticker). The id names the item
 * across edits, so a moved, scaled or re-edited item is logged as the same one.
 */
public interface PhotoOverlayItem {
  String getId();
}
