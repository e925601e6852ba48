/*
 * Supplies TimelineSectionQueryExecutor as a Provider, looking it up through the scope-unaware
 * injector on every get() with no caching here. The constructor captures the scope-aware injector,
 * so whenever that is non-null each lookup runs inside its scope.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineSectionQueryExecutor__com_facebook_timeline_datafetcher_TimelineSectionQueryExecutor__INJECTED_BY_TemplateInjector implements Provider<TimelineSectionQueryExecutor> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineSectionQueryExecutor get() {
    return createInstance();
  }
  Provider_TimelineSectionQueryExecutor__com_facebook_timeline_datafetcher_TimelineSectionQueryExecutor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // May come back null, in which case createInstance calls getInstance directly without entering
    // a scope.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }
  private TimelineSectionQueryExecutor createInstance() {
    ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) 
    {
      // The return happens inside try, so exitScope in finally runs after the value is computed or
      // after getInstance throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return TimelineSectionQueryExecutor.getInstance(unscoped);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    }
    return TimelineSectionQueryExecutor.getInstance(unscoped); 
  }
}
