package com.facebook.imagepipeline.common;

import com.facebook.debug.log.BLog;

import java.io.Closeable;

/**
 * A decoded image that holds memory until it is closed: a bitmap, the frames of an animation,
 * or the encoded bytes of a GIF.
 */
public abstract class CloseableImage implements Closeable {
  private static final Class<?> TAG = CloseableImage.class;

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getSizeInBytes();

  @Override
  public abstract void close();

  public abstract boolean isClosed();

  /** Whether this image is the full image rather than an intermediate (partial) one. */
  public boolean isFullQuality() {
    return true;
  }

  /** The image's size and quality, as the drawable hierarchy's listeners see it. */
  public ImageInfo getImageInfo() {
    return new ImageInfo(getWidth(), getHeight(), isFullQuality());
  }

  @Override
  protected void finalize() throws Throwable {
    if (isClosed()) {
      return;
    }
    BLog.warn(TAG, "finalize: %s %x still open.", getClass().getSimpleName(),
        System.identityHashCode(this));
    try {
      close();
    } finally {
      super.finalize();
    }
  }
}
