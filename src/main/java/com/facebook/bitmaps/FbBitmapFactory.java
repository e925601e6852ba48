package com.facebook.bitmaps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import javax.annotation.Nullable;

/**
 * The app's way into {@link BitmapFactory}: the same decodes, returning null for data that is
 * not an image.
 */
public class FbBitmapFactory {

  private FbBitmapFactory() {
  }

  @Nullable
  public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
    return BitmapFactory.decodeByteArray(data, offset, length);
  }

  @Nullable
  public static Bitmap decodeByteArray(
      byte[] data, int offset, int length, @Nullable BitmapFactory.Options options) {
    return BitmapFactory.decodeByteArray(data, offset, length, options);
  }

  @Nullable
  public static Bitmap decodeResource(Resources resources, int resId) {
    return BitmapFactory.decodeResource(resources, resId);
  }
}
