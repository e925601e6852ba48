package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Implementation of {@link CloseableBitmap} which stores a single bitmap.
 */
@ThreadSafe
public class CloseableStaticBitmap extends CloseableBitmap {

  private Bitmap bitmap;
  private final ResourceReleaser<Bitmap> releaser;

  /**
   * Constructs an instance given a bitmap and its releaser.
   */
  public CloseableStaticBitmap(
      Bitmap bitmap,
      ResourceReleaser<Bitmap> releaser) {
    this.bitmap = Preconditions.checkNotNull(bitmap);
    this.releaser = Preconditions.checkNotNull(releaser);
  }

  /**
   * Returns the underlying bitmap.
   */
  @Override
  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public void close() {
    Bitmap bitmapCopy;
    synchronized (this) {
      // already closed
      if (bitmap == null) {
        return;
      }
      bitmapCopy = bitmap;
      bitmap = null;
    }
    // Called outside the lock, and only by the close() that cleared the field, so the bitmap is
    // released once.
    releaser.release(bitmapCopy);
  }

  @Override
  public synchronized boolean isClosed() {
    return bitmap == null;
  }

  @Override
  public synchronized int getSizeInBytes() {
    if (bitmap == null) {
      return 0;
    }
    // Height times row bytes, e.g. 100 rows of 400 bytes give 40000.
    return bitmap.getHeight() * bitmap.getRowBytes();
  }
}
