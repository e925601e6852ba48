package com.facebook.imagepipeline.common;

/**
 * Told of what a pool does with its values, for counters and logs.
 */
public interface PoolStatsTracker {
  void onValueReuse(int bucketedSize);

  void onSoftCapReached();

  void onHardCapReached();

  void onAlloc(int size);

  void onFree(int sizeInBytes);

  void onValueRelease(int sizeInBytes);
}
