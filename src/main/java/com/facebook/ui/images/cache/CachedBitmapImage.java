/*
 * Wraps one non-null decoded bitmap as a cache entry, handing out a new BitmapDrawable on each
 * call and sizing it by its bytes per row times its height.
 */
package com.facebook.ui.images.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.common.base.Preconditions;

/**
 * A cached decoded bitmap. It is usable until the bitmap is recycled.
 */
public class CachedBitmapImage extends CachedImage {
  private final Bitmap bitmap;

  public CachedBitmapImage(Bitmap bitmap) {
    this.bitmap = Preconditions.checkNotNull(bitmap);
  }

  @Override
  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public Drawable getDrawable(Resources resources) {
    return new BitmapDrawable(resources, bitmap);
  }

  @Override
  public int getByteCount() {
    // Uses the bytes per row, so any padding at the end of each row is counted too.
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}
