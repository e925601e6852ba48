/*
 * Implements both Lazy and Provider for the connection banner experiment and resolves its
 * singleton on demand. The scope-aware injector is captured once at construction. Each get first
 * calls getInstance with no injector, which returns an instance only if one is already built. Only
 * when that returns null does it fetch a scope-unaware injector and create the singleton. When a
 * scope-aware injector exists, creation runs inside its scope, which is always exited in finally.
 */
package com.facebook.messaging.connectivity.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedConnectionBannerExperiment__com_facebook_messaging_connectivity_abtest_GeneratedConnectionBannerExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedConnectionBannerExperiment>, Provider<GeneratedConnectionBannerExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedConnectionBannerExperiment__com_facebook_messaging_connectivity_abtest_GeneratedConnectionBannerExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // May be null. In that case provideExperiment creates the singleton without entering a scope.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedConnectionBannerExperiment get() {
    return provideExperiment();
  }

  private GeneratedConnectionBannerExperiment provideExperiment() {
    // Use the existing singleton if it has already been created.
    GeneratedConnectionBannerExperiment generatedConnectionBannerExperiment = GeneratedConnectionBannerExperiment.getInstance((InjectorLike) null);
    // Null means no singleton exists yet, so creation must go through a real injector.
    if (generatedConnectionBannerExperiment == null) {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object scopeToken = this.scopeAwareInjector.enterScope();
        try {
          // Creation runs inside the entered scope, and the finally exits it even if creation
          // throws.
          generatedConnectionBannerExperiment = GeneratedConnectionBannerExperiment.getInstance(scopeUnawareInjector);
        } finally {
          this.scopeAwareInjector.exitScope(scopeToken);
        }
      } else {
        generatedConnectionBannerExperiment = GeneratedConnectionBannerExperiment.getInstance(scopeUnawareInjector);
      }
    }
    // Once the singleton exists, every call returns that same instance.
    return generatedConnectionBannerExperiment;
  }
}
