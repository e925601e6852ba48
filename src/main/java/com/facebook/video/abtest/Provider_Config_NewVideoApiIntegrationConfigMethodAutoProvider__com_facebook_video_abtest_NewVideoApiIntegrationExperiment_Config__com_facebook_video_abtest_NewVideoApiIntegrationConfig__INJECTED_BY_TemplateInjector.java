/*
 * Supplies the new video API config from
 * Config_NewVideoApiIntegrationConfigMethodAutoProvider.getInstance, given the injector's
 * scope-unaware injector. When a scope-aware injector is held, the call runs inside that
 * injector's scope.
 */
package com.facebook.video.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Looks the new video API config up through the injector on every get().
 */
public class Provider_Config_NewVideoApiIntegrationConfigMethodAutoProvider__com_facebook_video_abtest_NewVideoApiIntegrationExperiment_Config__com_facebook_video_abtest_NewVideoApiIntegrationConfig__INJECTED_BY_TemplateInjector implements Provider<NewVideoApiIntegrationExperiment$Config> {
  private final InjectorLike injectorLike;
  /**
   * When non-null, get() wraps the lookup in this injector's scope.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Keeps the given injector and holds no scope-aware injector.
   */
  Provider_Config_NewVideoApiIntegrationConfigMethodAutoProvider__com_facebook_video_abtest_NewVideoApiIntegrationExperiment_Config__com_facebook_video_abtest_NewVideoApiIntegrationConfig__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  @Override
  public final NewVideoApiIntegrationExperiment$Config get() {
    // Taken fresh on each call from injectorLike rather than stored.
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The scope entered here is exited in the finally block, so a failing lookup still leaves
      // it.
      Object scope = scopeAwareInjector.enterScope();
      try {
        return Config_NewVideoApiIntegrationConfigMethodAutoProvider.getInstance(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(scope);
      }
    }
    return Config_NewVideoApiIntegrationConfigMethodAutoProvider.getInstance(scopeUnawareInjector);
  }
}
