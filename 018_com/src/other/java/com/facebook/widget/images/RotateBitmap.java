/*
 * Pairs a bitmap with a rotation in degrees. From these it derives the width and height the bitmap
 * shows at, and a matrix that draws it rotated about its centre into that size.
 */
package com.facebook.widget.images;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap {
  public final static Class<?> classTag = RotateBitmap.class;

  private Bitmap bitmap;
  /**
   * In degrees; the two-argument constructor reduces it modulo 360, while setRotation stores the
   * value as given.
   */
  private int rotation;

  public RotateBitmap(final Bitmap bitmap) {
    this.bitmap = bitmap;
    this.rotation = 0;
  }

  public RotateBitmap(final Bitmap bitmap, final int rotation) {
    this.bitmap = bitmap;
    // Never save more than 1 full rotation
    this.rotation = rotation % 360;
  }

  public void setRotation(final int rotation) {
    this.rotation = rotation;
  }

  public int getRotation() {
    return rotation;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(final Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /**
   * Get the rotation matrix to apply to the bitmap before drawing
   */
  public Matrix getRotationMatrix() {
    final Matrix mat = new Matrix();
    if (rotation != 0) {
      // The steps move the bitmap's centre to the origin, rotate, then move it to the centre of
      // the display size; a 200x100 bitmap at 90 is shifted by (-100,-50), rotated, then shifted
      // by (50,100) to fill a 100x200 area.
      mat.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
      mat.postRotate(rotation);
      mat.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
    }
    return mat;
  }

  /**
   * Whether the rotation swaps the bitmap's width and height.
   */
  public boolean needsDimensionSwap() {
    // Odd multiples of 90 swap the dimensions: 90 gives 1 and swaps, 180 gives 2 and does not, 270
    // gives 3 and swaps, and 45 gives 0 and does not.
    return (rotation / 90) % 2 != 0;
  }

  public int getDisplayHeight() {
    return needsDimensionSwap() ? bitmap.getWidth() : bitmap.getHeight();
  }

  public int getDisplayWidth() {
    return needsDimensionSwap() ? bitmap.getHeight() : bitmap.getWidth();
  }
}
