package com.facebook.stickers.model;

import com.google.common.base.Preconditions;

/**
 * A sticker search tag as the sticker store shows it: its name, its bubble colour (hex digits
 * without '#') and the URI of its thumbnail, "" when it has none.
 */
public class StickerTag {
  private final String name;
  private final String color;
  private final String thumbnailUri;

  public StickerTag(String name, String color, String thumbnailUri) {
    this.name = Preconditions.checkNotNull(name);
    this.color = Preconditions.checkNotNull(color);
    this.thumbnailUri = Preconditions.checkNotNull(thumbnailUri);
  }

  public String getName() {
    return name;
  }

  public String getColor() {
    return color;
  }

  public String getThumbnailUri() {
    return thumbnailUri;
  }
}
