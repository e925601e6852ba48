/*
 * Checks MediaPickerBitmapCache's handling of one item: shouldLoad is true until a bitmap is put,
 * markRemoved drops the bitmap and keeps the item from loading, a later put lifts the mark, and a
 * bitmap recycled after being stored reads as missing again.
 */
package com.facebook.photos.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.facebook.ipc.media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The media picker keeps loaded thumbnails and the items the user removed; a removed item is not
 * loaded again until a new bitmap is put for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerBitmapCacheTest {
  /**
   * Each test makes its own cache, so sharing this item carries no cache state from one test to
   * the next.
   */
  private final MediaItem item = new MediaItem("/sdcard/a.jpg", MediaItem.MediaType.PHOTO);

  @Test
  public void removedItemIsNotLoadedUntilANewBitmapComes() {
    MediaPickerBitmapCache cache = new MediaPickerBitmapCache();
    assertTrue(cache.shouldLoad(item));

    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    cache.putBitmap(item, bitmap);
    assertSame(bitmap, cache.getBitmap(item));
    assertFalse(cache.shouldLoad(item));

    cache.markRemoved(item);
    assertNull(cache.getBitmap(item));
    assertTrue(cache.isMarked(item));
    assertFalse(cache.shouldLoad(item));

    cache.putBitmap(item, bitmap);
    assertFalse(cache.isMarked(item));
  }

  @Test
  public void recycledBitmapCountsAsMissing() {
    MediaPickerBitmapCache cache = new MediaPickerBitmapCache();
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    cache.putBitmap(item, bitmap);
    // The bitmap is recycled outside the cache after the put, so the null that follows comes from
    // the cache checking the bitmap when it is read.
    bitmap.recycle();
    assertNull(cache.getBitmap(item));
    assertTrue(cache.shouldLoad(item));
  }
}
