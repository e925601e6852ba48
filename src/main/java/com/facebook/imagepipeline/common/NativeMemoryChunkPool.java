package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The pool of memory chunks that encoded images are held in, within its own params and stats
 * bindings. This build keeps the chunks on the Java heap, as byte arrays.
 */
@Singleton
public class NativeMemoryChunkPool extends GenericByteArrayPool {
  private static NativeMemoryChunkPool instance;

  public static synchronized NativeMemoryChunkPool getInstance(@Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      instance = new NativeMemoryChunkPool(
          MemoryManager.getInstance(injector),
          injector.getProviderWithAnnotation(PoolParams.class, NativeMemoryChunkPoolParams.class),
          injector.getProviderWithAnnotation(
              PoolStatsTracker.class, NativeMemoryChunkPoolStatsTracker.class));
    }
    return instance;
  }

  @Inject
  public NativeMemoryChunkPool(
      MemoryManager memoryManager,
      @NativeMemoryChunkPoolParams Provider<PoolParams> poolParamsProvider,
      @NativeMemoryChunkPoolStatsTracker Provider<PoolStatsTracker> poolStatsTrackerProvider) {
    super(memoryManager, poolParamsProvider, poolStatsTrackerProvider);
  }
}
