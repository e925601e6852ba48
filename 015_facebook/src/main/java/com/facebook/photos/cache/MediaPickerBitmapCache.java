package com.facebook.photos.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.facebook.ipc.media.MediaItem;
import com.google.common.base.Preconditions;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds up to 500 bitmaps, through soft references so the collector can reclaim them, and up to
 * 500 items marked removed.
 */
@Singleton
@ThreadSafe
public class MediaPickerBitmapCache {
  private final LruCache<MediaItem, Reference<Bitmap>> bitmaps =
      new LruCache<MediaItem, Reference<Bitmap>>(500);
  private final LruCache<MediaItem, Boolean> markedItems = new LruCache<MediaItem, Boolean>(500);

  @Inject
  public MediaPickerBitmapCache() {}

  public void removeBitmap(MediaItem mediaItem) {
    bitmaps.b(mediaItem);
  }

  public void markRemoved(MediaItem mediaItem) {
    removeBitmap(mediaItem);
    markedItems.a(mediaItem, true);
  }

  /**
   * True only when no live bitmap is held and the item carries no mark.
   */
  public boolean shouldLoad(MediaItem mediaItem) {
    return !hasBitmap(mediaItem) && markedItems.a(mediaItem) == null;
  }

  public boolean hasBitmap(MediaItem mediaItem) {
    return getBitmap(mediaItem) != null;
  }

  public boolean isMarked(MediaItem mediaItem) {
    return markedItems.a(mediaItem) != null;
  }

  /**
   * Returns null when there is no entry, when the collector has cleared the referent, or when the
   * bitmap was recycled.
   */
  public Bitmap getBitmap(MediaItem mediaItem) {
    synchronized (bitmaps) {
      Reference<Bitmap> bitmapRef = bitmaps.a(mediaItem);

      if (bitmapRef == null) {
        return null;
      }

      Bitmap bitmap = bitmapRef.get();
      if (bitmap == null || bitmap.isRecycled()) {
        bitmaps.b(mediaItem);
        return null;
      }

      return bitmap;
    }
  }

  public void putBitmap(MediaItem mediaItem, Bitmap bitmap) {
    // A recycled bitmap is rejected with IllegalArgumentException.
    Preconditions.checkArgument(!bitmap.isRecycled());
    bitmaps.a(mediaItem, new SoftReference<Bitmap>(bitmap));
    markedItems.b(mediaItem);
  }

  public void clearCache() {
    bitmaps.a();
    markedItems.a();
  }
}
