package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.facebook.debug.log.BLog;

import java.io.Closeable;

/**
 * Closeable holder of a bitmap.
 */
public abstract class CloseableBitmap extends CloseableImage {

  /**
   * Returns the underlying bitmap.
   */
  public Bitmap getBitmap() {
    return getUnderlyingBitmap();
  }

  /**
   * Returns the bitmap this object holds, or null once it is closed.
   */
  public abstract Bitmap getUnderlyingBitmap();

  /**
   * The clockwise rotation, in degrees, to apply when showing the bitmap.
   */
  public int getRotationAngle() {
    return 0;
  }

  /**
   * Whether the bitmap holds decoded pixels.
   */
  public boolean isDecoded() {
    return true;
  }

  /**
   * Closes this object and releases its bitmap, so that it can never be used again.
   */
  @Override
  public abstract void close();

  /**
   * Determines whether this object has been closed or not.
   *
   * @return true if the object has been closed and false otherwise.
   */
  public abstract boolean isClosed();

  /**
   * Returns the size of this object in bytes.
   *
   * @return the size in bytes of this object's underlying bitmap.
   */
  public abstract int getSizeInBytes();

  /**
   * For holders collected while still open: logs, then closes so the bitmap reaches its releaser.
   */
  @Override
  protected void finalize() throws Throwable {
    if (!isClosed()) {
      BLog.warn(
          TAG,
          "finalize: CloseableBitmap %x still open. Underlying bitmap = %x",
          new Object[] {
              System.identityHashCode(this),
              System.identityHashCode(getBitmap())});
      try {
        // If close throws, finally still runs super.finalize.
        close();
      } finally {
        super.finalize();
      }
    }
  }

  private static final Class<?> TAG = CloseableBitmap.class;
}
