/*
 * Supplies TimelineHeaderParallelQueryExecutor as Provider and Lazy; every get() repeats
 * createInstance, and nothing is cached here. The null-injector getInstance result is returned
 * when non-null. Otherwise the instance comes from the wrapped injector's scope-unaware injector.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineHeaderParallelQueryExecutor__com_facebook_timeline_datafetcher_TimelineHeaderParallelQueryExecutor__INJECTED_BY_TemplateInjector implements Lazy<TimelineHeaderParallelQueryExecutor>, Provider<TimelineHeaderParallelQueryExecutor> {
  private final InjectorLike injector;
  /**
   * The constructor sets this to null; a non-null value would bracket each lookup with its scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineHeaderParallelQueryExecutor get() {
    return createInstance();
  }
  Provider_TimelineHeaderParallelQueryExecutor__com_facebook_timeline_datafetcher_TimelineHeaderParallelQueryExecutor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineHeaderParallelQueryExecutor createInstance() {
    TimelineHeaderParallelQueryExecutor instance = TimelineHeaderParallelQueryExecutor.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // finally guarantees exitScope, so an exception from getInstance still restores the
        // earlier scope.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineHeaderParallelQueryExecutor.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineHeaderParallelQueryExecutor.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
