/*
 * Hands out FetchLessResultsExperiment objects through the Lazy and Provider interfaces, and every
 * request runs inside a scope. The scope-aware injector is fetched once in the constructor. get
 * enters it, calls FetchLessResultsExperiment.getInstance with the scope-unaware injector, and
 * exits.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared FetchLessResultsExperiment when asked, inside the scope captured when made.
 */
public class Provider_FetchLessResultsExperiment__com_facebook_places_abtest_FetchLessResultsExperiment__INJECTED_BY_TemplateInjector implements Lazy<FetchLessResultsExperiment>, Provider<FetchLessResultsExperiment> {
  private final InjectorLike injector;
  /**
   * Always set in the constructor, so no null check is needed in get.
   */
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_FetchLessResultsExperiment__com_facebook_places_abtest_FetchLessResultsExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public FetchLessResultsExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // The finally block returns this token to exitScope even if getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return FetchLessResultsExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
