/*
 * Wraps a single bitmap together with its rotation angle and its quality and decoded flags.
 * Closing passes the bitmap to the releaser once, and afterwards the bitmap reads as null and the
 * size, width and height read as zero.
 */
package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class CloseableStaticBitmap extends CloseableBitmap {
  private Bitmap bitmap;
  private final ResourceReleaser<Bitmap> releaser;
  private int rotationAngle;
  private boolean isFullQuality;
  private boolean isDecoded;

  public CloseableStaticBitmap(
      Bitmap bitmap,
      ResourceReleaser<Bitmap> releaser,
      int rotationAngle,
      boolean isFullQuality,
      boolean isDecoded) {
    this.bitmap = Preconditions.checkNotNull(bitmap);
    this.releaser = Preconditions.checkNotNull(releaser);
    this.rotationAngle = rotationAngle;
    this.isFullQuality = isFullQuality;
    this.isDecoded = isDecoded;
  }

  @Override
  public void close() {
    Bitmap b;
    // The bitmap is detached under the lock, so concurrent closes cannot release it twice; the
    // releaser is then called without holding the lock.
    synchronized (this) {
      if (this.bitmap == null) {
        return;
      }
      b = this.bitmap;
      this.bitmap = null;
    }
    this.releaser.release(b);
  }

  @Override
  synchronized public boolean isClosed() {
    return this.bitmap == null;
  }

  @Override
  public Bitmap getUnderlyingBitmap() {
    // Returns null after close.
    return this.bitmap;
  }

  @Override
  public int getSizeInBytes() {
    final int size;
    // The field is read once into a local, so a concurrent close cannot make the later calls see
    // null.
    Bitmap b = this.bitmap;
    if (b == null) {
      size = 0;
    } else {
      // For example, height 200 with 800 row bytes gives 160000.
      size = b.getHeight() * b.getRowBytes();
    }
    return size;
  }

  @Override
  public int getWidth() {
    final int w;
    Bitmap b = this.bitmap;
    if (b == null) {
      w = 0;
    } else {
      w = b.getWidth();
    }
    return w;
  }

  @Override
  public int getHeight() {
    final int h;
    Bitmap b = this.bitmap;
    if (b == null) {
      h = 0;
    } else {
      h = b.getHeight();
    }
    return h;
  }

  @Override
  public int getRotationAngle() {
    return this.rotationAngle;
  }

  @Override
  public boolean isFullQuality() {
    return this.isFullQuality;
  }

  @Override
  public boolean isDecoded() {
    return this.isDecoded;
  }
}
