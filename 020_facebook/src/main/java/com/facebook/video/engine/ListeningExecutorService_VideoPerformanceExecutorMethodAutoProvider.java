/*
 * Supplies the executor for video performance work, built by VideoEngineModule from the default
 * worker thread priority and the background work logger. The static getInstance caches one
 * instance for the process and creates it at most once, under the class lock, inside singleton
 * scope and from the application injector. The instance methods get and provideInstance bypass
 * that cache and build a new executor on each call.
 */
package com.facebook.video.engine;

import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.BaseBackgroundWorkLogger;
import com.facebook.common.executors.DefaultWorkerThreadPriority;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;

public final class ListeningExecutorService_VideoPerformanceExecutorMethodAutoProvider extends AbstractProvider<ListeningExecutorService> {
  /**
   * Shared cache for getInstance; it stays null until a call arrives with a non-null injector.
   */
  private static ListeningExecutorService INSTANCE;

  @Override
  public ListeningExecutorService get() {
    return provideInstance();
  }

  private static ListeningExecutorService createInstance(InjectorLike injector) {
    return VideoEngineModule.providesVideoPerformanceExecutor(injector.getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class), (BackgroundWorkLogger)BaseBackgroundWorkLogger.getInstance(injector));
  }

  public ListeningExecutorService provideInstance() {
    return VideoEngineModule.providesVideoPerformanceExecutor(getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class), (BackgroundWorkLogger)BaseBackgroundWorkLogger.getInstance(this));
  }

  /**
   * With a null injector this only returns the cached executor, which is null if none has been
   * created yet.
   */
  public static ListeningExecutorService getInstance(@Nullable InjectorLike injector) {
    synchronized (ListeningExecutorService_VideoPerformanceExecutorMethodAutoProvider.class) {
      if (INSTANCE == null && injector != null) {
        // Save the current scope state and restore it once this injection is done.
        ScopeSet odsiInjectionScope = ScopeSet.get();
        byte scopeSetId = odsiInjectionScope.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Built from the application injector rather than the caller's, inside the entered
            // singleton scope; the two finally blocks then leave the singleton scope and restore
            // the scope set, in that order, even if creation throws.
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          odsiInjectionScope.exitScope(scopeSetId);
        }
      }
    }

    return INSTANCE;
  }
}
