/*
 * Pools ARGB_8888 bitmaps in buckets keyed by exact width and height, filling in the hooks
 * BasePool calls. Allocation creates a bitmap of the key's size, freeing recycles it, and sizing
 * counts four bytes per pixel. Only bitmaps that are unrecycled, mutable and ARGB_8888 count as
 * reusable.
 */
package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryManager;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class BitmapPool extends BasePool<BitmapPool.Dimensions, Bitmap> {

  public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

  // A (width, height) pair used as the key of the pool's buckets.
  public static class Dimensions {

    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
      Preconditions.checkArgument(width > 0 && height > 0);
      this.width = width;
      this.height = height;
    }

    @Override
    public int hashCode() {
      // Equal dimensions give equal products, so this agrees with equals; shapes like 2x3 and 3x2
      // share hash 6 and are told apart by equals.
      return height * width;
    }

    @Override
    public boolean equals(Object obj) {
      return (obj != null &&
          (obj instanceof Dimensions) &&
          this.height == ((Dimensions) obj).height &&
          this.width == ((Dimensions) obj).width);
    }

    @Override
    public String toString() {
      return "(" + width + ", " + height + ")";
    }
  }

  protected Bitmap createBitmap(Dimensions key) {
    Preconditions.checkNotNull(key);
    return Bitmap.createBitmap(key.width, key.height, DEFAULT_CONFIG);
  }

  protected void recycle(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    bitmap.recycle();
  }

  @Override
  protected Dimensions getBucketedSize(Dimensions dimensions) {
    // The requested size is used as the bucket key unchanged, so a bitmap is only reused for an
    // exact width and height match.
    return Preconditions.checkNotNull(dimensions);
  }

  @Override
  protected Dimensions getBucketedSizeForValue(Bitmap value) {
    Preconditions.checkNotNull(value);
    // Derives the key from the bitmap's own size, so a released bitmap goes back to the bucket for
    // its width and height.
    return new Dimensions(value.getWidth(), value.getHeight());
  }

  @Override
  protected boolean isReusable(Bitmap value) {
    Preconditions.checkNotNull(value);
    return !value.isRecycled() && value.isMutable() && DEFAULT_CONFIG.equals(value.getConfig());
  }

  @Override
  protected int getSizeInBytes(Dimensions dimensions) {
    Preconditions.checkNotNull(dimensions);
    // ARGB_8888 stores four bytes per pixel, so a 100x50 key counts as 100*50*4 = 20000 bytes.
    return dimensions.width * dimensions.height * 4;
  }

  @Override
  protected Bitmap alloc(Dimensions hashKey) {
    return createBitmap(hashKey);
  }

  @Override
  protected void free(Bitmap value) {
    recycle(value);
  }

  @Inject
  public BitmapPool(
      MemoryManager memoryManager, @BitmapPoolParams Provider<PoolParams> poolParamsProvider,
      @BitmapPoolStatsTracker PoolStatsTracker poolStatsTracker) {
    super(memoryManager, poolParamsProvider, poolStatsTracker);
    initialize();
  }
}
