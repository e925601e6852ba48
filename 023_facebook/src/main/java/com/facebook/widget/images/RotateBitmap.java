/*
 * Pairs a bitmap with a rotation in degrees. From them it derives the rotated width and height and
 * a matrix that draws the bitmap rotated inside those bounds. Odd multiples of 90 degrees swap
 * width and height. The size methods, and the matrix for any non-zero rotation, read the bitmap,
 * so it must be set before they are called.
 */
package com.facebook.widget.images;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap
{
  public static final Class<?> TAG = RotateBitmap.class;
  private Bitmap bitmap;
  private int rotation;

  public RotateBitmap(Bitmap bitmap)
  {
    this.bitmap = bitmap;
    this.rotation = 0;
  }

  public RotateBitmap(Bitmap bitmap, int rotation)
  {
    this.bitmap = bitmap;
    // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90; setRotation stores its value
    // without this reduction.
    this.rotation = (rotation % 360);
  }

  public void setRotation(int rotation)
  {
    this.rotation = rotation;
  }

  public int getRotation()
  {
    return this.rotation;
  }

  public Bitmap getBitmap()
  {
    return this.bitmap;
  }

  public void setBitmap(Bitmap bitmap)
  {
    this.bitmap = bitmap;
  }

  public Matrix getRotationMatrix()
  {
    Matrix matrix = new Matrix();
    if (this.rotation != 0)
    {
      // rotate around the bitmap's center, then move it into the rotated bounds
      int halfWidth = this.bitmap.getWidth() / 2;
      int halfHeight = this.bitmap.getHeight() / 2;
      matrix.preTranslate(-halfWidth, -halfHeight);
      matrix.postRotate(this.rotation);
      int halfRotatedWidth = getRotatedWidth() / 2;
      int halfRotatedHeight = getRotatedHeight() / 2;
      // Example: a 200x100 bitmap at 90 degrees is shifted by (-100,-50), rotated, then shifted by
      // (50,100), half of its 100x200 rotated size, so it lies in positive coordinates; the halves
      // use integer division.
      matrix.postTranslate(halfRotatedWidth, halfRotatedHeight);
    }
    return matrix;
  }

  public boolean isRotated90()
  {
    // Integer division counts quarter turns: 90 and 270 give 1 and 3, so true; 180 gives 2 and 45
    // gives 0, so false; -90 gives -1, so true.
    return (this.rotation / 90 % 2 != 0);
  }

  public int getRotatedHeight()
  {
    int height;
    if (isRotated90())
      height = this.bitmap.getWidth();
    else
      height = this.bitmap.getHeight();
    return height;
  }

  public int getRotatedWidth()
  {
    int width;
    if (isRotated90())
      width = this.bitmap.getHeight();
    else
      width = this.bitmap.getWidth();
    return width;
  }
}
