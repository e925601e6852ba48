/*
 * Holds a decoded, downsampled photo together with its source path, its rotation, and the ratio of
 * decoded width to the file's full width. That ratio lets crop rectangles drawn on the small
 * bitmap be mapped back to full-size source pixels.
 */
package com.facebook.photos.crop.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.widget.images.RotateBitmap;

class CropImageActivity$ScaledBitmap {
  private final String path;
  private final float scale;
  private final RotateBitmap rotateBitmap;
  private final BitmapUtils bitmapUtils;

  public CropImageActivity$ScaledBitmap(String path, Bitmap bitmap, int rotation, BitmapUtils bitmapUtils) {
    this.path = path;
    this.rotateBitmap = new RotateBitmap(bitmap, rotation);
    this.bitmapUtils = bitmapUtils;
    Dimension dims = this.bitmapUtils.getImageDimensions(this.path);
    // For example, a 2000-pixel-wide file decoded to 500 pixels gives a scale of 0.25.
    this.scale = (float) bitmap.getWidth() / (float) dims.width;
  }

  public int getRotation() {
    return this.rotateBitmap.getRotation();
  }

  public Bitmap getBitmap() {
    return rotateBitmap.getBitmap();
  }

  public float getScale() {
    return scale;
  }

  public String getPath() {
    return path;
  }

  /**
   * Dividing by scale maps screen-bitmap coordinates to source pixels. With scale 0.25, the rect
   * (100,40)-(200,140) becomes (400,160)-(800,560). Edges are rounded only after right and bottom
   * are summed, so the size is not rounded twice.
   */
  public Rect scaleRect(Rect rect) {
    float left = (float) rect.left / scale;
    float top = (float) rect.top / scale;
    float width = (float) rect.width() / scale;
    float height = (float) rect.height() / scale;
    float right = left + width;
    float bottom = top + height;

    return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
  }
}
