/*
 * Lazy provider for VideoLoggingUtils. provideInstance first calls getInstance with no injector,
 * and only if that yields null calls it again with the scope-unaware injector. When the provider
 * was built for a singleton binding, that second call runs inside the scope-aware injector's
 * scope, which a finally block exits even if creation throws; otherwise it runs with no scope
 * entered.
 */
package com.facebook.video.engine;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VideoLoggingUtils__com_facebook_video_engine_VideoLoggingUtils__INJECTED_BY_TemplateInjector implements Lazy<VideoLoggingUtils>, Provider<VideoLoggingUtils> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public VideoLoggingUtils get() {
    return provideInstance();
  }

  Provider_VideoLoggingUtils__com_facebook_video_engine_VideoLoggingUtils__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isSingleton) {
    this.injector = injector;
    
    // The scope-aware injector is kept only for singletons, and null marks the unscoped path in
    // provideInstance.
    if (isSingleton) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  public VideoLoggingUtils provideInstance() {
    VideoLoggingUtils instance = VideoLoggingUtils.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object currentScope = scopeAwareInjector.enterScope();
        try {
          instance = VideoLoggingUtils.getInstance(scopeUnawareInjector);
        } finally {
          scopeAwareInjector.exitScope(currentScope);
        }
      } else {
        instance = VideoLoggingUtils.getInstance(scopeUnawareInjector);
      }
    }
    return instance;
  }
}
