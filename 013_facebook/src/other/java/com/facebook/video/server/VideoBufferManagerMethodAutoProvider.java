package com.facebook.video.server;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.abtest.Config_VideoBufferManagerConfigMethodAutoProvider;

import javax.annotation.Nullable;

/**
 * Provider for {@link VideoBufferManager}, built by {@link VideoServerModule}.
 */
public final class VideoBufferManagerMethodAutoProvider extends AbstractProvider<VideoBufferManager> {

  /**
   * Returns a new instance of {@link VideoBufferManager} from the given injector.
   */
  private static VideoBufferManager createVideoBufferManager(InjectorLike injector) {
    return VideoServerModule.provideVideoBufferManager(Config_VideoBufferManagerConfigMethodAutoProvider.create(injector));
  }

  /**
   * Returns a new instance of {@link VideoBufferManager} from this provider.
   */
  public VideoBufferManager provideVideoBufferManager() {
    // Builds a new manager on every call, resolving its config through this provider, unlike
    // getInstance, which caches a single manager.
    return VideoServerModule.provideVideoBufferManager(Config_VideoBufferManagerConfigMethodAutoProvider.create(this));
  }

  @Override
  public VideoBufferManager get() {
    return provideVideoBufferManager();
  }

  private static VideoBufferManager instance;
  /**
   * Builds the shared manager once, under the class lock. After that, the injector argument is
   * ignored. If the injector is null before the first build, this returns null.
   */
  public static VideoBufferManager getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoBufferManagerMethodAutoProvider.class) {
      if (instance == null && injector != null) {
        // Build the singleton inside the singleton scope, then restore the scope state.
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeSetIndex = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = scope.enterScope();
          try {
            // Uses the scope-aware injector so the manager's dependencies resolve inside the
            // singleton scope entered above.
            instance = createVideoBufferManager(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(injectorThreadStack);
          }
        } finally {
          // The finally blocks unwind in the reverse order of entry, so scope state is restored
          // even if creation throws. In that case instance stays null and the next call retries.
          scopeSet.exitScope(scopeSetIndex);
        }
      }
    }
    return instance;
  }
}
