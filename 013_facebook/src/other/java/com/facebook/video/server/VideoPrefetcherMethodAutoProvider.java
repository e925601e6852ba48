/*
 * Builds VideoPrefetcher objects through VideoServerModule.provideVideoPrefetcher from five
 * dependencies: the video partial file cache, the default listening executor, the error reporter,
 * the device condition helper and the video config. There are two paths. get() resolves the
 * dependencies through this provider on every call. The static getInstance builds one shared
 * prefetcher under the class lock and caches it.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.abtest.ConfigMethodAutoProvider;

import javax.annotation.Nullable;

/**
 * Provider for {@link VideoPrefetcher}, built by {@link VideoServerModule}.
 */
public final class VideoPrefetcherMethodAutoProvider extends AbstractProvider<VideoPrefetcher> {

  /**
   * Returns a new instance of {@link VideoPrefetcher} from the given injector.
   */
  private static VideoPrefetcher createVideoPrefetcher(InjectorLike injector) {
    // The argument order must match the module factory's parameters: cache, executor, error
    // reporter, device conditions, config.
    return VideoServerModule.provideVideoPrefetcher(com.facebook.video.server.PartialFileCache_VideoCacheMethodAutoProvider.getInstance(injector), com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), (FbErrorReporter) injector.getInstance(FbErrorReporter.class), DeviceConditionHelper.getInstance(injector), ConfigMethodAutoProvider.create(injector));
  }

  /**
   * Returns a new instance of {@link VideoPrefetcher} from this provider.
   */
  public VideoPrefetcher provideVideoPrefetcher() {
    // Takes the same five dependencies as createVideoPrefetcher, but this provider stands in for
    // the injector, and nothing is cached on this path.
    return VideoServerModule.provideVideoPrefetcher(PartialFileCache_VideoCacheMethodAutoProvider.getInstance(this), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this), getInstance(FbErrorReporter.class), DeviceConditionHelper.getInstance(this), ConfigMethodAutoProvider.create(this));
  }

  @Override
  public VideoPrefetcher get() {
    return provideVideoPrefetcher();
  }

  private static VideoPrefetcher instance;
  public static VideoPrefetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoPrefetcherMethodAutoProvider.class) {
      // With nothing cached and a null injector the method returns null; once built, the instance
      // is returned whatever injector later callers pass.
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the scope state.
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeSetIndex = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          // The nested finally blocks leave the scopes in the reverse order they were entered, so
          // both are restored even if the factory call throws.
          InjectorThreadStack injectorThreadStack = scope.enterScope();
          try {
            // Dependencies are looked up through the injector's scope-aware form, not the raw
            // injector passed in.
            instance = createVideoPrefetcher(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeSetIndex);
        }
      }
    }
    return instance;
  }
}
