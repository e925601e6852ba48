/*
 * Provides TimelineHeaderPrefetchQueryExecutor through Provider and Lazy, with each get() running
 * createInstance anew and no caching in this class. getInstance is first called with a null
 * injector. Only a null answer triggers resolution through the scope-unaware injector.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineHeaderPrefetchQueryExecutor__com_facebook_timeline_datafetcher_TimelineHeaderPrefetchQueryExecutor__INJECTED_BY_TemplateInjector implements Lazy<TimelineHeaderPrefetchQueryExecutor>, Provider<TimelineHeaderPrefetchQueryExecutor> {
  private final InjectorLike injector;
  /**
   * Null after construction; when set, each lookup is wrapped in its enterScope and exitScope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineHeaderPrefetchQueryExecutor get() {
    return createInstance();
  }
  Provider_TimelineHeaderPrefetchQueryExecutor__com_facebook_timeline_datafetcher_TimelineHeaderPrefetchQueryExecutor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineHeaderPrefetchQueryExecutor createInstance() {
    TimelineHeaderPrefetchQueryExecutor instance = TimelineHeaderPrefetchQueryExecutor.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // The matching exitScope is in finally, so the previous scope comes back even if the
        // lookup throws.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineHeaderPrefetchQueryExecutor.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineHeaderPrefetchQueryExecutor.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
