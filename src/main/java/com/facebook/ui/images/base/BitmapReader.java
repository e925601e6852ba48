package com.facebook.ui.images.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import javax.annotation.Nullable;

/**
 * A source of one encoded image that can be decoded more than once: first for its bounds, then
 * with the sample size they call for.
 */
public abstract class BitmapReader {
  /** Options holding the image's width, height and type, with no pixels decoded. */
  public abstract BitmapFactory.Options decodeBounds();

  /** The EXIF orientation of the image (1 to 8), or 0 when it has none. */
  public abstract int getOrientation();

  @Nullable
  public abstract Bitmap decode(BitmapFactory.Options options);

  /** Decodes the image with the options; null when it can't be decoded. */
  @Nullable
  public Bitmap readBitmap(BitmapFactory.Options options) {
    if (options.inJustDecodeBounds) {
      throw new IllegalArgumentException("readBitmap decodes pixels; use decodeBounds");
    }
    return decode(options);
  }
}
