/*
 * Resizes an image file in two steps. It reads the header to learn the image's size, then decodes
 * at the largest power-of-two sample size whose halving would still cover the target. It then
 * rotates and scales the decoded bitmap in one matrix pass, so the result comes out at the exact
 * target size.
 */
package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.common.io.Closeables;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resizes a local image file: decodes it at the largest power-of-two reduction that still covers
 * the size, then turns and scales the rest of the way.
 */
public class BitmapFactoryImageResizer implements ImageResizer {

  @Override
  public Bitmap resize(String path, int orientation, int width, int height, boolean keepAspect)
      throws ImageResizingException {
    if (width <= 0 || height <= 0) {
      throw new ImageResizingException("bad size " + width + "x" + height);
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    // A bounds-only decode allocates no pixels; a file that can't be opened or read leaves
    // outWidth and outHeight non-positive, so it fails at the next check.
    decodeFile(path, bounds);
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      throw new ImageResizingException("could not read the size of " + path);
    }
    boolean turned = orientation == 90 || orientation == 270;
    // For 90 or 270 degrees the width and height are swapped, so the target is compared with the
    // image as it will look after turning.
    int imageWidth = turned ? bounds.outHeight : bounds.outWidth;
    int imageHeight = turned ? bounds.outWidth : bounds.outHeight;
    float widthScale = (float) width / imageWidth;
    float heightScale = (float) height / imageHeight;
    if (keepAspect) {
      // Fits inside the size.
      widthScale = heightScale = Math.min(widthScale, heightScale);
    }
    // For example, a 4000x3000 image fitted with keepAspect into 200x200 gets a scale of 0.05 and
    // a target of 200x150; the max of 1 keeps a tiny scale from rounding a side down to zero.
    int targetWidth = Math.max(1, Math.round(imageWidth * widthScale));
    int targetHeight = Math.max(1, Math.round(imageHeight * heightScale));

    BitmapFactory.Options options = new BitmapFactory.Options();
    int sampleSize = 1;
    // The sample size doubles only while half of it still covers the target: 4000/16=250 and
    // 3000/16=187 stay at least 200x150, but 4000/32=125 does not, so the sample size is 16.
    while (imageWidth / (sampleSize * 2) >= targetWidth
        && imageHeight / (sampleSize * 2) >= targetHeight) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    Bitmap source = decodeFile(path, options);
    if (source == null) {
      throw new ImageResizingException("could not decode " + path);
    }
    Matrix matrix = new Matrix();
    matrix.postRotate(orientation);
    // The scale is taken from the bitmap actually decoded, swapped like the bounds, because the
    // decoder may not shrink by exactly the sample size.
    int sampledWidth = turned ? source.getHeight() : source.getWidth();
    int sampledHeight = turned ? source.getWidth() : source.getHeight();
    // The scale is added after the rotation, so its x and y factors apply to the turned axes.
    matrix.postScale((float) targetWidth / sampledWidth, (float) targetHeight / sampledHeight);
    Bitmap resized =
        Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    // createBitmap can hand back the source itself, so it is recycled only when a new bitmap was
    // made.
    if (resized != source) {
      source.recycle();
    }
    return resized;
  }

  /** Decodes the file through a stream (a missing or unreadable file gives null). */
  private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
    InputStream stream = null;
    try {
      stream = new FileInputStream(path);
      return BitmapFactory.decodeStream(stream, null, options);
    } catch (IOException e) {
      return null;
    } finally {
      // closeQuietly also covers the null stream left when the file can't be opened.
      Closeables.closeQuietly(stream);
    }
  }
}
