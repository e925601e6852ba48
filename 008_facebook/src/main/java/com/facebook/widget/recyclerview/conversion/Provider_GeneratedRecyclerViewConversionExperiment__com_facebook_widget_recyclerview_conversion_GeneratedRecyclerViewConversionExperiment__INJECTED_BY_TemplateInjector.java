/*
 * Supplies the experiment singleton on demand as both a Lazy and a Provider. The constructor
 * captures the injector and its scope-aware injector. Each get first tries the existing singleton
 * with no injector. Only if none exists yet does it build one through the scope-unaware injector,
 * wrapped in the scope-aware injector's scope when that injector is present.
 */
package com.facebook.widget.recyclerview.conversion;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedRecyclerViewConversionExperiment__com_facebook_widget_recyclerview_conversion_GeneratedRecyclerViewConversionExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedRecyclerViewConversionExperiment>, Provider<GeneratedRecyclerViewConversionExperiment> {
  private final InjectorLike injectorLike;
  /**
   * When null, creation runs without entering a scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public GeneratedRecyclerViewConversionExperiment get() {
    return createExperiment();
  }

  Provider_GeneratedRecyclerViewConversionExperiment__com_facebook_widget_recyclerview_conversion_GeneratedRecyclerViewConversionExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    scopeAwareInjector = this.injectorLike.getInjector().getScopeAwareInjector();
  }

  private GeneratedRecyclerViewConversionExperiment createExperiment() {
    // Passing null returns the instance only if it is already built, so calls after the first skip
    // scope entry entirely.
    GeneratedRecyclerViewConversionExperiment experiment = GeneratedRecyclerViewConversionExperiment.getInstance(null);
    if (experiment == null) {
      final ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object unboundScope = scopeAwareInjector.enterScope();
        // The finally block exits the scope even if building the singleton throws.
        try {
          experiment = GeneratedRecyclerViewConversionExperiment.getInstance(injector);
        } finally {
          scopeAwareInjector.exitScope(unboundScope);
        }
      } else {
        experiment = GeneratedRecyclerViewConversionExperiment.getInstance(injector);
      }
    }
    return experiment;
  }
}
