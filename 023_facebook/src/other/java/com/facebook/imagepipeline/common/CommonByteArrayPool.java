package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * This pool can be used for anything, really - it is up to the clients to make sure that they
 * don't take relations on size of the returned items.
 *
 */
@Singleton
public class CommonByteArrayPool extends GenericByteArrayPool {

  /**
   * Uses the CommonByteArrayPool-qualified params and stats tracker, separate from other pools'
   * bindings.
   */
  @Inject
  public CommonByteArrayPool(
      MemoryManager memoryManager,
      @CommonByteArrayPoolParams Provider<PoolParams> poolParamsProvider,
      @CommonByteArrayPoolStatsTracker PoolStatsTracker poolStatsTracker) {
    super(memoryManager, poolParamsProvider, poolStatsTracker);
  }
}
