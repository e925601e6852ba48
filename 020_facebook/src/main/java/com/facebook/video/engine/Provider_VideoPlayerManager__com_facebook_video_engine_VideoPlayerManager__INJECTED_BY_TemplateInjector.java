/*
 * Lazy provider for VideoPlayerManager, which it resolves in two steps: getInstance with a null
 * injector, then, if that returns null, getInstance with the scope-unaware injector. For a
 * singleton binding, entering and exiting the scope-aware injector's scope wraps the second step.
 * The exit sits in finally, so it happens even when creation throws.
 */
package com.facebook.video.engine;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VideoPlayerManager__com_facebook_video_engine_VideoPlayerManager__INJECTED_BY_TemplateInjector implements Lazy<VideoPlayerManager>, Provider<VideoPlayerManager> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public VideoPlayerManager get() {
    return provideInstance();
  }

  Provider_VideoPlayerManager__com_facebook_video_engine_VideoPlayerManager__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isSingleton) {
    this.injector = injector;
    
    // isSingleton decides whether a scope-aware injector is kept; without one, provideInstance
    // creates the manager outside any scope.
    if (isSingleton) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  public VideoPlayerManager provideInstance() {
    VideoPlayerManager instance = VideoPlayerManager.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object currentScope = scopeAwareInjector.enterScope();
        try {
          instance = VideoPlayerManager.getInstance(scopeUnawareInjector);
        } finally {
          scopeAwareInjector.exitScope(currentScope);
        }
      } else {
        instance = VideoPlayerManager.getInstance(scopeUnawareInjector);
      }
    }
    return instance;
  }
}
