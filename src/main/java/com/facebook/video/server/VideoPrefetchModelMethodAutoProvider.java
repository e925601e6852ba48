/*
 * Lazily builds one VideoPrefetchModel and keeps it in a static field guarded by the class lock.
 * get() and getInstance share that field, so every caller receives the same model once it exists.
 * The model is created with the injector's FbErrorReporter inside both the ScopeSet singleton
 * scope and the SingletonScope.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.video.server.prefetcher.VideoPrefetchModel;

import javax.annotation.Nullable;

/**
 * Keeps one VideoPrefetchModel per process: the videos that the screens want prefetched, by
 * location.
 */
public final class VideoPrefetchModelMethodAutoProvider extends AbstractProvider<VideoPrefetchModel> {
  private static VideoPrefetchModel instance = null;

  @Override
  public VideoPrefetchModel get() {
    return getInstance(this);
  }

  private static VideoPrefetchModel createInstance(InjectorLike injector) {
    return new VideoPrefetchModel(FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Creates the model once, inside the singleton scope; a null injector before that returns null.
   */
  public static VideoPrefetchModel getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoPrefetchModelMethodAutoProvider.class) {
      // Once the model exists, later calls only read the field, and the injector is not used.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The scopes are entered ScopeSet first, then SingletonScope, and the nested finally
          // blocks leave them in reverse order, even when creation throws.
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Built with the injector's underlying injector rather than the one passed in.
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
      return instance;
    }
  }
}
