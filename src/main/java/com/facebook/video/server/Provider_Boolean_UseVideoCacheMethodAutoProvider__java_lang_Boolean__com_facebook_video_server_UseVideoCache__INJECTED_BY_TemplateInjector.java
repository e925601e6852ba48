/*
 * Supplies the Boolean bound under @UseVideoCache. Each get() passes the injector's scope-unaware
 * injector to Boolean_UseVideoCacheMethodAutoProvider.getUseVideoCache. A provider built with
 * isScoped true makes that call between entering and exiting the injector's scope.
 */
package com.facebook.video.server;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider of whether the video server uses the video cache; the value is worked out once per
 * process by Boolean_UseVideoCacheMethodAutoProvider.
 */
public class Provider_Boolean_UseVideoCacheMethodAutoProvider__java_lang_Boolean__com_facebook_video_server_UseVideoCache__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_UseVideoCacheMethodAutoProvider__java_lang_Boolean__com_facebook_video_server_UseVideoCache__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScoped) {
    this.injector = injector;
    // Only a scoped provider keeps a ScopeAwareInjector, and get() takes a null here to mean it
    // should call straight through.
    this.scopeAwareInjector = isScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public Boolean get() {
    ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return Boolean_UseVideoCacheMethodAutoProvider.getUseVideoCache(unscoped);
    }
    // The value returned by enterScope is handed back to exitScope in finally, so the earlier
    // scope comes back even if the lookup throws.
    Object wasScoped = scopeAwareInjector.enterScope();
    try {
      return Boolean_UseVideoCacheMethodAutoProvider.getUseVideoCache(unscoped);
    } finally {
      scopeAwareInjector.exitScope(wasScoped);
    }
  }
}
