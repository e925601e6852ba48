package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Implementation of {@link CloseableBitmap} which stores an animated bitmap.
 */
@ThreadSafe
public class CloseableAnimatedBitmap extends CloseableBitmap {

  // The bitmap parts of the animation. This is the animation's backing store.
  private ImmutableList<Bitmap> frames;
  // The durations of all frames.
  // These are not null as long as frames is not null.
  private ImmutableList<Integer> frameDurations;

  // The releaser to use when releasing the frames at close() time.
  private final ResourceReleaser<Bitmap> releaser;

  /**
   * Constructs an instance of animated image given its frames, their durations,
   * and a releaser.
   */
  public CloseableAnimatedBitmap(
      ImmutableList<Bitmap> frames,
      ImmutableList<Integer> frameDurations,
      ResourceReleaser<Bitmap> releaser) {
    // Needs at least one frame and exactly one duration per frame; frame 0 is what getBitmap
    // returns.
    this.frames =
        Preconditions.checkNotNull(frames);
    Preconditions.checkState(this.frames.size() >= 1, "Need at least 1 frame!");
    this.frameDurations = Preconditions.checkNotNull(frameDurations);
    Preconditions.checkState(
        this.frameDurations.size() == this.frames.size(),
        "Arrays length mismatch!");
    this.releaser = Preconditions.checkNotNull(releaser);
  }

  /**
   * Returns the underlying bitmap. For this implementation,
   * we just return the first frame.
   */
  @Override
  public Bitmap getBitmap() {
    // Read once into a local so that a close() between the null check and get(0) cannot cause a
    // NullPointerException.
    ImmutableList<Bitmap> framesCopy = frames;
    return (framesCopy != null) ? framesCopy.get(0) : null;
  }

  @Override
  public void close() {
    ImmutableList<Bitmap> framesCopy;
    // Only the first close() takes the frames. Later calls see null and return, so each frame is
    // released once.
    synchronized (this) {
      // already closed
      if (frames == null) {
        return;
      }
      framesCopy = frames;
      frames = null;
      frameDurations = null;
    }
    // It is fine to execute the body out of synchronized block,
    // because it operates on the copies of fields.
    for (Bitmap bitmap : framesCopy) {
      // The releaser runs outside the lock, so isClosed callers are not held up while frames are
      // released.
      releaser.release(bitmap);
    }
  }

  @Override
  public synchronized boolean isClosed() {
    return frames == null;
  }

  @Override
  public int getSizeInBytes() {
    int sizeInBytes;
    ImmutableList<Bitmap> framesCopy = frames;
    if (framesCopy == null) {
      sizeInBytes = 0;
    } else {
      int h = framesCopy.get(0).getHeight();
      // Uses frame 0's size for every frame, e.g. 3 frames of 100 rows at 400 row bytes give
      // 120000.
      sizeInBytes = h * framesCopy.get(0).getRowBytes() * framesCopy.size();
    }
    return sizeInBytes;
  }
}
