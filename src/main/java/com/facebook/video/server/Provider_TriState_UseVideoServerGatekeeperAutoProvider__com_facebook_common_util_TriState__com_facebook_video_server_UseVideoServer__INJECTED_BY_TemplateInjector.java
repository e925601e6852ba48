/*
 * Supplies the TriState bound under @UseVideoServer by calling
 * TriState_UseVideoServerGatekeeperAutoProvider.getInstance with the scope-unaware injector.
 * Providers built with isScoped true wrap each call in the injector's scope; the others call
 * directly.
 */
package com.facebook.video.server;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider that reads the video server gatekeeper afresh on each get().
 */
public class Provider_TriState_UseVideoServerGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_video_server_UseVideoServer__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_TriState_UseVideoServerGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_video_server_UseVideoServer__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScoped) {
    this.injector = injector;
    // Looked up once at construction. A null value makes get() skip scope handling.
    this.scopeAwareInjector = isScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public TriState get() {
    ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return TriState_UseVideoServerGatekeeperAutoProvider.getInstance(unscoped);
    }
    // enterScope's result is kept and passed to exitScope in finally, restoring the earlier scope
    // whether or not getInstance throws.
    Object wasScoped = scopeAwareInjector.enterScope();
    try {
      return TriState_UseVideoServerGatekeeperAutoProvider.getInstance(unscoped);
    } finally {
      scopeAwareInjector.exitScope(wasScoped);
    }
  }
}
