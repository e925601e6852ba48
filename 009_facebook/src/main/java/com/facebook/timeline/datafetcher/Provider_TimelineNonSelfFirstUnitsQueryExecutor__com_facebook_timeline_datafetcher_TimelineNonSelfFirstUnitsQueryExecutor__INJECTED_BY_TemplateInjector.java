/*
 * Supplies TimelineNonSelfFirstUnitsQueryExecutor as Provider and Lazy, resolving it on every
 * get() rather than caching it here. The result of getInstance with a null injector is used when
 * non-null. Otherwise the wrapped injector's scope-unaware injector performs the lookup.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineNonSelfFirstUnitsQueryExecutor__com_facebook_timeline_datafetcher_TimelineNonSelfFirstUnitsQueryExecutor__INJECTED_BY_TemplateInjector implements Lazy<TimelineNonSelfFirstUnitsQueryExecutor>, Provider<TimelineNonSelfFirstUnitsQueryExecutor> {
  private final InjectorLike injector;
  /**
   * This constructor stores null here; when non-null, it would scope each lookup between
   * enterScope and exitScope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineNonSelfFirstUnitsQueryExecutor get() {
    return createInstance();
  }
  Provider_TimelineNonSelfFirstUnitsQueryExecutor__com_facebook_timeline_datafetcher_TimelineNonSelfFirstUnitsQueryExecutor__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineNonSelfFirstUnitsQueryExecutor createInstance() {
    TimelineNonSelfFirstUnitsQueryExecutor instance = TimelineNonSelfFirstUnitsQueryExecutor.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // Because exitScope sits in finally, a failing getInstance still leaves the earlier scope
        // restored.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineNonSelfFirstUnitsQueryExecutor.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineNonSelfFirstUnitsQueryExecutor.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
