/*
 * Caches up to 500 media-picker thumbnails through soft references, so the garbage collector may
 * reclaim them, alongside a separate record of items marked as removed. shouldLoad is true only
 * when neither a live bitmap nor a mark exists; putBitmap clears an item's mark and markRemoved
 * drops its bitmap.
 */
package com.facebook.photos.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.google.common.base.Preconditions;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class MediaPickerBitmapCache {
  /**
   * Each entry counts as one, so the 501st distinct item evicts the least recently used one.
   */
  private final LruCache<MediaItem, Reference<Bitmap>> bitmaps =
      new LruCache<MediaItem, Reference<Bitmap>>(500);
  /**
   * Marks share that limit; once a mark is evicted, shouldLoad returns true again for that item.
   */
  private final LruCache<MediaItem, Boolean> markedItems = new LruCache<MediaItem, Boolean>(500);

  @Inject
  public MediaPickerBitmapCache() {}

  private static MediaPickerBitmapCache sInstance;
  private static InjectorLike sInstanceInjector;

  /** One cache per application injector. */
  public static MediaPickerBitmapCache getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (MediaPickerBitmapCache.class) {
      // A new application injector gets a fresh, empty instance.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new MediaPickerBitmapCache();
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public void removeBitmap(MediaItem mediaItem) {
    bitmaps.remove(mediaItem);
  }

  public void markRemoved(MediaItem mediaItem) {
    removeBitmap(mediaItem);
    markedItems.put(mediaItem, true);
  }

  public boolean shouldLoad(MediaItem mediaItem) {
    return !hasBitmap(mediaItem) && markedItems.get(mediaItem) == null;
  }

  public boolean hasBitmap(MediaItem mediaItem) {
    return getBitmap(mediaItem) != null;
  }

  public boolean isMarked(MediaItem mediaItem) {
    return markedItems.get(mediaItem) != null;
  }

  public Bitmap getBitmap(MediaItem mediaItem) {
    synchronized (bitmaps) {
      Reference<Bitmap> bitmapRef = bitmaps.get(mediaItem);

      if (bitmapRef == null) {
        return null;
      }

      Bitmap bitmap = bitmapRef.get();
      // A collected or recycled bitmap counts as a miss, and its entry is removed under the same
      // lock as the lookup.
      if (bitmap == null || bitmap.isRecycled()) {
        bitmaps.remove(mediaItem);
        return null;
      }

      return bitmap;
    }
  }

  public void putBitmap(MediaItem mediaItem, Bitmap bitmap) {
    // Recycled bitmaps are rejected with IllegalArgumentException before anything is stored.
    Preconditions.checkArgument(!bitmap.isRecycled());
    bitmaps.put(mediaItem, new SoftReference<Bitmap>(bitmap));
    markedItems.remove(mediaItem);
  }

  public void clearCache() {
    bitmaps.evictAll();
    markedItems.evictAll();
  }
}
