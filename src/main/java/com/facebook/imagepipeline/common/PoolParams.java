package com.facebook.imagepipeline.common;

import com.google.common.base.Preconditions;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Sizes of a pool: below {@code maxSizeSoftCap} bytes (in use and free together) freed values are
 * kept for reuse; above {@code maxSizeHardCap} nothing more is handed out. {@code bucketSizes}
 * maps a bucketed size to how many free values of that size the pool keeps.
 */
public class PoolParams<K> {
  public final int maxSizeSoftCap;
  public final int maxSizeHardCap;
  @Nullable public final Map<K, Integer> bucketSizes;
  /** For pools of one growing value: the smallest and largest value they keep. */
  public final int minBucketSize;
  public final int maxBucketSize;

  public PoolParams(int maxSizeSoftCap, int maxSizeHardCap, @Nullable Map<K, Integer> bucketSizes) {
    this(maxSizeSoftCap, maxSizeHardCap, bucketSizes, 0, Integer.MAX_VALUE);
  }

  public PoolParams(
      int maxSizeSoftCap,
      int maxSizeHardCap,
      @Nullable Map<K, Integer> bucketSizes,
      int minBucketSize,
      int maxBucketSize) {
    Preconditions.checkState(maxSizeSoftCap >= 0 && maxSizeHardCap >= maxSizeSoftCap);
    Preconditions.checkState(minBucketSize >= 0 && maxBucketSize >= minBucketSize);
    this.maxSizeSoftCap = maxSizeSoftCap;
    this.maxSizeHardCap = maxSizeHardCap;
    this.bucketSizes = bucketSizes;
    this.minBucketSize = minBucketSize;
    this.maxBucketSize = maxBucketSize;
  }
}
