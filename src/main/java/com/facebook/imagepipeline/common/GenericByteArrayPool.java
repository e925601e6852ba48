package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;

import javax.inject.Provider;

/**
 * A pool of byte arrays keyed by length. A request is served from the smallest bucket the params
 * name that is at least as long; lengths beyond every bucket get an array of their own length.
 */
public class GenericByteArrayPool extends BasePool<Integer, byte[]> {

  public GenericByteArrayPool(
      MemoryManager memoryManager,
      Provider<PoolParams> poolParamsProvider,
      Provider<PoolStatsTracker> poolStatsTrackerProvider) {
    super(memoryManager, poolParamsProvider, poolStatsTrackerProvider);
    initialize();
  }

  public byte[] get(int size) {
    return get(Integer.valueOf(size));
  }

  @Override
  protected byte[] allocate(Integer size) {
    return new byte[size];
  }

  @Override
  protected void free(byte[] value) {
    // Heap arrays go to the garbage collector.
  }

  @Override
  protected Integer normalizeKey(Integer requestedSize) {
    int best = -1;
    synchronized (this) {
      for (Integer bucketSize : buckets.keySet()) {
        if (bucketSize >= requestedSize && (best < 0 || bucketSize < best)) {
          best = bucketSize;
        }
      }
    }
    return best < 0 ? requestedSize : best;
  }

  @Override
  protected Integer getKey(byte[] value) {
    return value.length;
  }

  @Override
  protected int getSize(Integer key) {
    return key;
  }
}
