/*
 * Provides TimelineContextItemQueryExecutor as both Provider and Lazy, resolving it again on every
 * get() and never caching it here. createInstance first calls getInstance with a null injector and
 * only falls back to the wrapped injector's scope-unaware injector when that call returns null.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineContextItemQueryExecutor__com_facebook_timeline_datafetcher_TimelineContextItemQueryExecutor__INJECTED_BY_TemplateInjector implements Lazy<TimelineContextItemQueryExecutor>, Provider<TimelineContextItemQueryExecutor> {
  private final InjectorLike injector;
  /**
   * Set to null by this constructor; when non-null, a lookup is bracketed by its enterScope and
   * exitScope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineContextItemQueryExecutor get() {
    return createInstance();
  }
  Provider_TimelineContextItemQueryExecutor__com_facebook_timeline_datafetcher_TimelineContextItemQueryExecutor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineContextItemQueryExecutor createInstance() {
    TimelineContextItemQueryExecutor instance = TimelineContextItemQueryExecutor.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // exitScope sits in finally, so the previous scope is restored even if getInstance throws.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineContextItemQueryExecutor.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineContextItemQueryExecutor.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
