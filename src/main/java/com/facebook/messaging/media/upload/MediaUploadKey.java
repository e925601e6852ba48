/*
 * An immutable value built from five fields of a MediaResource. equals and hashCode use exactly
 * those five, so the key works in hash maps. cropRect keeps the resource's own RectF object, so
 * mutating that rect afterwards changes the key's hash.
 */
package com.facebook.messaging.media.upload;

import android.graphics.RectF;
import android.net.Uri;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * What makes two media resources the same upload: the same content, of the same type, with the
 * same crop and trim. Requests that send equal keys share one upload and one resize.
 */
public final class MediaUploadKey {
  private final Uri uri;
  private final MediaResource.Type type;
  @Nullable private final RectF cropRect;
  private final int trimStart;
  private final int trimEnd;

  private MediaUploadKey(
      Uri uri, MediaResource.Type type, @Nullable RectF cropRect, int trimStart, int trimEnd) {
    this.uri = uri;
    this.type = type;
    this.cropRect = cropRect;
    this.trimStart = trimStart;
    this.trimEnd = trimEnd;
  }

  /**
   * Copies the fields directly. Anything else on the resource, such as its request id, is left
   * out, so the same cropped photo in two messages yields equal keys.
   */
  public static MediaUploadKey fromMediaResource(MediaResource mediaResource) {
    return new MediaUploadKey(
        mediaResource.uri,
        mediaResource.type,
        mediaResource.cropRect,
        mediaResource.trimStart,
        mediaResource.trimEnd);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MediaUploadKey)) {
      return false;
    }
    MediaUploadKey key = (MediaUploadKey) other;
    // Objects.equal counts two nulls as equal, so uncropped resources match; a non-null cropRect
    // is compared with its own equals. type is compared with == because enum constants are
    // singletons.
    return Objects.equal(uri, key.uri)
        && type == key.type
        && Objects.equal(cropRect, key.cropRect)
        && trimStart == key.trimStart
        && trimEnd == key.trimEnd;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal keys always hash alike.
    return Objects.hashCode(uri, type, cropRect, trimStart, trimEnd);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("uri", uri)
        .add("type", type)
        .add("cropRect", cropRect)
        .add("trimStart", trimStart)
        .add("trimEnd", trimEnd)
        .toString();
  }
}
