/*
 * Pairs a sticker's id with its image uri; two stickers are equal only when both fields match, and
 * hashCode uses the same two fields, so stickers work as set or map keys.
 */
package com.facebook.photos.creativeediting.model;

import android.net.Uri;

import com.facebook.photos.creativeediting.interfaces.PhotoOverlayItem;
import com.google.common.base.Objects;

/**
 * A sticker placed on a photo: its id and the image it shows.
 */
public class StickerParams implements PhotoOverlayItem {
  private final String id;
  private final Uri uri;

  public StickerParams(String id, Uri uri) {
    this.id = id;
    this.uri = uri;
  }

  @Override
  public String getId() {
    return id;
  }

  public Uri getUri() {
    return uri;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StickerParams)) {
      return false;
    }
    StickerParams other = (StickerParams) o;
    // Objects.equal lets either field be null without throwing.
    return Objects.equal(id, other.id) && Objects.equal(uri, other.uri);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id, uri);
  }
}
