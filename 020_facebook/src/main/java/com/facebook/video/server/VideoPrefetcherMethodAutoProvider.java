/*
 * Supplies a VideoPrefetcher built by VideoServerModule.createVideoPrefetcher from a video
 * PartialFileCache, the default listening executor, an error reporter, a DeviceConditionHelper and
 * an experiment config provider. get() and provideVideoPrefetcher resolve these through this
 * provider on every call. The static getInstance path instead builds once inside the singleton
 * scope and caches the result for the whole process.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.ConfigMethodAutoProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;

/**
 * Provides the {@link VideoPrefetcher} built by {@link VideoServerModule#createVideoPrefetcher}.
 */
public final class VideoPrefetcherMethodAutoProvider extends AbstractProvider<VideoPrefetcher> {

  @Override
  public VideoPrefetcher get() {
    return provideVideoPrefetcher();
  }

  /**
   * @see VideoServerModule#createVideoPrefetcher
   */
  public VideoPrefetcher provideVideoPrefetcher() {
    // Each call goes back to the module factory; nothing here reuses the cached static instance
    // that getInstance holds.
    return VideoServerModule.createVideoPrefetcher(PartialFileCache_VideoCacheMethodAutoProvider.getInstance(this), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this), (FbErrorReporter) FbErrorReporterImpl.getInstance(this), DeviceConditionHelper.getInstance(this), ConfigMethodAutoProvider.getProvider(this));
  }



  /**
   * Filled by the first getInstance call that has a non-null injector, and guarded by the class
   * lock.
   */
  private static VideoPrefetcher instance;
  public static VideoPrefetcher getInstance(@Nullable InjectorLike injector) {
    // The class lock makes the null check and the assignment atomic, so concurrent first callers
    // cannot build two prefetchers.
    synchronized (VideoPrefetcherMethodAutoProvider.class) {
      // With a null injector and nothing cached yet, nothing is built and null is returned.
      if (VideoPrefetcherMethodAutoProvider.instance == null && injector != null) {
        // The current scope is saved so the outer finally restores it even when building throws.
        ScopeSet set$ = ScopeSet.get();
        byte savedState = set$.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // Dependencies resolved during the build are resolved inside the singleton scope. The
          // inner finally leaves that scope before the outer one restores the saved state, so the
          // two stay nested.
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // The injector's scope-aware injector is used for the build, not the caller's injector
            // itself.
            VideoPrefetcherMethodAutoProvider.instance = buildVideoPrefetcher(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          set$.exitScope(savedState);
        }
      }
    }
    return VideoPrefetcherMethodAutoProvider.instance;
  }

  private static VideoPrefetcher buildVideoPrefetcher(InjectorLike injector) {
    return VideoServerModule.createVideoPrefetcher(PartialFileCache_VideoCacheMethodAutoProvider.getInstance(injector), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector), DeviceConditionHelper.getInstance(injector), ConfigMethodAutoProvider.getProvider(injector));
  }
}
