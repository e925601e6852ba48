/*
 * Injection provider that builds CommonByteArrayPool instances from the memory manager and the
 * params and stats tracker bound under the common-byte-array-pool annotations.
 */
package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;
import com.facebook.inject.AbstractProvider;

/**
 * Provides instances of {@link CommonByteArrayPool}
 */
public final class CommonByteArrayPoolAutoProvider
    extends AbstractProvider<CommonByteArrayPool> {

  @Override
  public CommonByteArrayPool get() {
    // Each get() constructs a new pool; nothing is cached in this provider.
    return createCommonByteArrayPool();
  }

  public CommonByteArrayPool createCommonByteArrayPool() {
    return new CommonByteArrayPool(getInstance(MemoryManager.class),
getProviderWithAnnotation(PoolParams.class, CommonByteArrayPoolParams.class),
getProviderWithAnnotation(PoolStatsTracker.class, CommonByteArrayPoolStatsTracker.class));
  }
}
