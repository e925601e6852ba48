/*
 * Byte array pool built on GenericByteArrayPool, configured with the common byte array params and
 * stats tracker. It adds only injector wiring and a lazily created shared instance, guarded by the
 * class lock.
 */
package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;
import com.facebook.imagepipeline.module.PoolParams_CommonByteArrayPoolParamsMethodAutoProvider;
import com.facebook.imagepipeline.module.PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class CommonByteArrayPool extends GenericByteArrayPool {
  /**
   * Written only while holding the CommonByteArrayPool.class lock.
   */
  private static CommonByteArrayPool instance;

  private static CommonByteArrayPool create(InjectorLike injector) {
    // Dependencies are resolved from the injector it is given, which getInstance makes
    // scope-aware.
    return new CommonByteArrayPool(MemoryManager.getInstance(injector),
        PoolParams_CommonByteArrayPoolParamsMethodAutoProvider.getProvider(injector),
        PoolStatsTracker_CommonByteArrayPoolStatsTrackerMethodAutoProvider.getProvider(injector));
  }

  @Inject
  public CommonByteArrayPool(
      MemoryManager memoryManager,
      @CommonByteArrayPoolParams Provider<PoolParams> poolParamsProvider,
      @CommonByteArrayPoolStatsTracker Provider<PoolStatsTracker> poolStatsTrackerProvider) {
    // Unlike BitmapPool, this constructor makes no extra call after super.
    super(memoryManager, poolParamsProvider, poolStatsTrackerProvider);
  }

  public static CommonByteArrayPool getInstance(@Nullable InjectorLike injector) {
    synchronized (CommonByteArrayPool.class) {
      // With a null injector and no existing instance, this returns null.
      if (instance == null && injector != null) {
        // the instance is created inside the singleton scope, restoring the scope state afterwards
        ScopeSet scopeSet = ScopeSet.get();
        // Saved so the finally block restores the caller's scope even when creation fails.
        byte savedScope = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          // The returned stack must be passed back to exitScope to leave the singleton scope.
          InjectorThreadStack $threadStack = scope.enterScope();
          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope($threadStack);
          }
        } finally {
          scopeSet.exitScope(savedScope);
        }
      }
    }
    return instance;
  }
}
