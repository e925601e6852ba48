package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Image operations that the device runs in the native image library. This is their Java
 * version: decoding and encoding go through android.graphics, and bitmaps live on the Java heap,
 * so pinning them needs no work.
 */
public class NativeImageProcessor {

  /** The rotations, in degrees, that {@link #rotate} takes. */
  public static final ImmutableSet<Integer> SUPPORTED_ANGLES = ImmutableSet.of(0, 90, 180, 270);

  private static final int JPEG_QUALITY = 85;

  public static NativeImageProcessor getInstance(InjectorLike injector) {
    return new NativeImageProcessor();
  }

  @Inject
  public NativeImageProcessor() {
  }

  /**
   * On a device, keeps the bitmap's pixels from being purged while the pipeline holds it. A heap
   * bitmap is never purged; a recycled one can't be pinned.
   */
  public void pinBitmap(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    Preconditions.checkArgument(!bitmap.isRecycled(), "bitmap is recycled");
  }

  /** Decodes the image in the stream, rotates it clockwise by the angle and writes it as JPEG. */
  public void rotate(InputStream inputStream, OutputStream outputStream, int angle)
      throws IOException {
    Preconditions.checkArgument(SUPPORTED_ANGLES.contains(angle), "unsupported angle %s", angle);
    Bitmap source = BitmapFactory.decodeStream(inputStream);
    if (source == null) {
      throw new IOException("could not decode the image to rotate");
    }
    Bitmap rotated = source;
    if (angle != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(angle);
      rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
          true);
    }
    try {
      if (!rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)) {
        throw new IOException("could not encode the rotated image");
      }
    } finally {
      if (rotated != source) {
        rotated.recycle();
      }
      source.recycle();
    }
  }
}
