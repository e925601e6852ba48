/*
 * Holds the frames of an animation and their per-frame durations, one duration per frame. Closing
 * hands every frame to the releaser once, and afterwards both lists read as null. Width, height
 * and size are taken from the first frame and are zero once closed.
 */
package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class CloseableAnimatedBitmap extends CloseableBitmap {
  private ImmutableList<Bitmap> bitmaps;
  private ImmutableList<Integer> frameDurations;
  private final ResourceReleaser<Bitmap> releaser;

  public CloseableAnimatedBitmap(
      ImmutableList<Bitmap> bitmaps,
      ImmutableList<Integer> frameDurations,
      ResourceReleaser<Bitmap> releaser) {
    this.bitmaps = Preconditions.checkNotNull(bitmaps);
    // An empty list is rejected, so get(0) in the accessors is valid while open.
    Preconditions.checkState(this.bitmaps.size() >= 1, "Need at least 1 frame!");
    this.frameDurations = Preconditions.checkNotNull(frameDurations);
    Preconditions.checkState(this.frameDurations.size() == this.bitmaps.size(), "Arrays length mismatch!");
    this.releaser = Preconditions.checkNotNull(releaser);
  }

  @Override
  public void close() {
    ImmutableList<Bitmap> bitmaps;
    // The list is detached under the lock so only one closing call obtains it; the releaser is
    // then called outside the lock.
    synchronized (this) {
      if (this.bitmaps == null) {
        return;
      }
      bitmaps = this.bitmaps;
      this.bitmaps = null;
      this.frameDurations = null;
    }

    for (Bitmap bitmap : bitmaps) {
      this.releaser.release(bitmap);
    }
  }

  @Override
  synchronized public boolean isClosed() {
    return this.bitmaps == null;
  }

  public ImmutableList<Bitmap> getBitmaps() {
    // Returns null after close.
    return this.bitmaps;
  }

  public ImmutableList<Integer> getFrameDurations() {
    return this.frameDurations;
  }

  @Override
  public Bitmap getUnderlyingBitmap() {
    // The field is read once into a local so a concurrent close cannot null it between the check
    // and the get.
    ImmutableList<Bitmap> b = this.bitmaps;
    return b != null ? b.get(0) : null;
  }

  @Override
  public int getSizeInBytes() {
    final int size;
    ImmutableList<Bitmap> b = this.bitmaps;
    if (b == null) {
      size = 0;
    } else {
      // Assumes all frames share the first frame's layout; for example, 3 frames of height 100
      // with 400 row bytes give 100 * 400 * 3 = 120000.
      size = b.get(0).getHeight() * b.get(0).getRowBytes() * b.size();
    }
    return size;
  }

  @Override
  public int getWidth() {
    ImmutableList<Bitmap> b = this.bitmaps;
    return b != null ? b.get(0).getWidth() : 0;
  }

  @Override
  public int getHeight() {
    ImmutableList<Bitmap> b = this.bitmaps;
    return b != null ? b.get(0).getHeight() : 0;
  }
}
