package com.facebook.imagepipeline.common;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Keeps one byte array for work that is done one at a time (decoding). get() hands out the kept
 * array when it is free and long enough, and a new one otherwise; release() keeps the longest
 * array given back, up to the params' largest size.
 */
@Singleton
public class SingleByteArrayPool implements ResourceReleaser<byte[]> {
  private static SingleByteArrayPool instance;

  private final int minBufferSize;
  private final int maxBufferSize;
  @GuardedBy("this") private byte[] keptArray;
  @GuardedBy("this") private boolean keptArrayInUse;

  public static synchronized SingleByteArrayPool getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SingleByteArrayPool(new Provider<PoolParams>() {
        @Override
        public PoolParams get() {
          // 64 KB to start, 4 MB at most: the smallest display size of the params provider.
          return new PoolParams<Integer>(4 * 1024 * 1024, 4 * 1024 * 1024, null,
              64 * 1024, 4 * 1024 * 1024);
        }
      });
    }
    return instance;
  }

  @Inject
  public SingleByteArrayPool(@SingleByteArrayPoolParams Provider<PoolParams> poolParamsProvider) {
    PoolParams params = Preconditions.checkNotNull(poolParamsProvider.get());
    this.minBufferSize = params.minBucketSize;
    this.maxBufferSize = params.maxBucketSize;
  }

  public synchronized byte[] get(int size) {
    Preconditions.checkArgument(size >= 0);
    if (!keptArrayInUse && keptArray != null && keptArray.length >= size) {
      keptArrayInUse = true;
      return keptArray;
    }
    return new byte[Math.max(size, minBufferSize)];
  }

  @Override
  public synchronized void release(byte[] value) {
    Preconditions.checkNotNull(value);
    if (value == keptArray) {
      keptArrayInUse = false;
      return;
    }
    if (value.length <= maxBufferSize && !keptArrayInUse
        && (keptArray == null || value.length > keptArray.length)) {
      keptArray = value;
    }
  }
}
