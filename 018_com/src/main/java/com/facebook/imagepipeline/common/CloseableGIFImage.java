/*
 * Wraps a pooled byte buffer holding GIF data, together with its reported width and height. The
 * image holds its own clone of the buffer reference, so closing it only drops that clone.
 */
package com.facebook.imagepipeline.common;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class CloseableGIFImage extends CloseableImage {
  private final int width;
  private final int height;
  private final CloseableReference<PooledByteBuffer> byteBufferRef;

  public CloseableGIFImage(CloseableReference<PooledByteBuffer> byteBufferRef, int width, int height) {
    // Cloning takes an extra count on the shared buffer, so the caller still owns and must close
    // the reference it passed in.
    this.byteBufferRef = byteBufferRef.cloneReference();
    this.width = width;
    this.height = height;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  @Override
  public int getHeight() {
    return this.height;
  }

  @Override
  public void close() {
    this.byteBufferRef.close();
  }

  @Override
  synchronized public boolean isClosed() {
    // Closed exactly when the held clone has been closed.
    return !this.byteBufferRef.isValid();
  }

  @Override
  public int getSizeInBytes() {
    // After close, get() on the reference throws IllegalStateException, so this throws rather than
    // returning zero.
    return this.byteBufferRef.get().size();
  }

  public CloseableReference<PooledByteBuffer> getUnderlyingReference() {
    return this.byteBufferRef;
  }
}
