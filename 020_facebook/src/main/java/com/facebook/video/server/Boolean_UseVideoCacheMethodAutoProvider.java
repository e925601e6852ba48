/*
 * Supplies a Boolean saying whether the video cache is enabled, computed by
 * VideoServerModule.isVideoCacheEnabled from a StatFsHelper. The instance get() recomputes the
 * value on every call, using this provider as the injector. The static getUseVideoCache computes
 * it at most once, under a class-wide lock and inside a singleton scope, and then returns the
 * value cached in a static field. getProvider hands back a provider object bound to the given
 * injector.
 */
package com.facebook.video.server;

import com.facebook.common.file.StatFsHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class Boolean_UseVideoCacheMethodAutoProvider extends AbstractProvider<Boolean> {
  /**
   * Shared by every caller of getUseVideoCache and guarded by the class lock; null until the first
   * successful computation.
   */
  private static Boolean useVideoCache;

  @Override
  public Boolean get() {
    return provideUseVideoCache();
  }

  private static Boolean computeUseVideoCache(InjectorLike injector) {
    return VideoServerModule.isVideoCacheEnabled(StatFsHelper.getInstance(injector));
  }

  public Boolean provideUseVideoCache() {
    return VideoServerModule.isVideoCacheEnabled(StatFsHelper.getInstance(this));
  }

  public static Boolean getUseVideoCache(@Nullable InjectorLike injector) {
    synchronized (Boolean_UseVideoCacheMethodAutoProvider.class) {
      // Computation happens only when nothing is cached and an injector is given; a null injector
      // with no cached value makes the method return null.
      if (useVideoCache == null && injector != null) {
        ScopeSet $scopeSet_ = ScopeSet.get();
        byte $previousScopeSetValue_ = $scopeSet_.enterSingletonScope();
        try {
          SingletonScope UL$scope = injector.getInstance(SingletonScope.class);
          // The ScopeSet and the SingletonScope are entered in this order and left in reverse
          // order in the finally blocks, so scope state is restored even if the computation
          // throws.
          InjectorThreadStack stack = UL$scope.enterScope();
          try {
            useVideoCache = computeUseVideoCache(injector.getScopeAwareInjector());
          } finally {
            UL$scope.exitScope(stack);
          }
        } finally {
          $scopeSet_.exitScope($previousScopeSetValue_);
        }
      }
    }
    return useVideoCache;
  }

  /**
   * Get an auto-magically injected provider
   */
  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    return new Provider_Boolean_UseVideoCacheMethodAutoProvider__java_lang_Boolean__com_facebook_video_server_UseVideoCache__INJECTED_BY_TemplateInjector(injector, false);
  }
}
