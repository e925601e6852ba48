/*
 * Works as a Lazy or a Provider. Every get() call fetches the scope-unaware injector anew and
 * calls GeneratedStickersQuickExperiment.getInstance with it, between entering and leaving the
 * scope of the injector captured at construction.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared GeneratedStickersQuickExperiment when asked, inside the scope captured when made.
 */
public class Provider_GeneratedStickersQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedStickersQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedStickersQuickExperiment>, Provider<GeneratedStickersQuickExperiment> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedStickersQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedStickersQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Kept from construction, so every get() uses this injector's scope.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedStickersQuickExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return GeneratedStickersQuickExperiment.getInstance(unawareInjector);
    } finally {
      // Runs even when getInstance throws, so the scope is left with the token enterScope gave.
      scopeAwareInjector.exitScope(token);
    }
  }
}
