/*
 * Works as both a Lazy and a Provider. Each get() call fetches the scope-unaware injector anew and
 * passes it to GeneratedAutoEnhanceTestsQuickExperiment.getInstance, while the scope-aware
 * injector is the one captured at construction.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared GeneratedAutoEnhanceTestsQuickExperiment when asked, inside the scope captured when made.
 */
public class Provider_GeneratedAutoEnhanceTestsQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedAutoEnhanceTestsQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedAutoEnhanceTestsQuickExperiment>, Provider<GeneratedAutoEnhanceTestsQuickExperiment> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedAutoEnhanceTestsQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedAutoEnhanceTestsQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Taken once here, so every get() enters the scope of the injector this provider was built
    // with.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedAutoEnhanceTestsQuickExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return GeneratedAutoEnhanceTestsQuickExperiment.getInstance(unawareInjector);
    } finally {
      // The finally block leaves the entered scope with its token even if getInstance throws.
      scopeAwareInjector.exitScope(token);
    }
  }
}
