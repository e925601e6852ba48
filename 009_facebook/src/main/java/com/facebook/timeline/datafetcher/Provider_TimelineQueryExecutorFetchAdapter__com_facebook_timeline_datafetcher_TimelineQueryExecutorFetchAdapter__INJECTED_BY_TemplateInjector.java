/*
 * Provides TimelineQueryExecutorFetchAdapter through Provider and Lazy; each get() calls
 * createInstance again and keeps nothing. It first tries getInstance with a null injector. It
 * falls back to the scope-unaware injector only when that returns null.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineQueryExecutorFetchAdapter__com_facebook_timeline_datafetcher_TimelineQueryExecutorFetchAdapter__INJECTED_BY_TemplateInjector implements Lazy<TimelineQueryExecutorFetchAdapter>, Provider<TimelineQueryExecutorFetchAdapter> {
  private final InjectorLike injector;
  /**
   * Set to null by this constructor; when non-null, lookups run inside its scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineQueryExecutorFetchAdapter get() {
    return createInstance();
  }
  Provider_TimelineQueryExecutorFetchAdapter__com_facebook_timeline_datafetcher_TimelineQueryExecutorFetchAdapter__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineQueryExecutorFetchAdapter createInstance() {
    TimelineQueryExecutorFetchAdapter instance = TimelineQueryExecutorFetchAdapter.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // The entered scope is exited in finally, so it is restored whether or not getInstance
        // succeeds.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineQueryExecutorFetchAdapter.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineQueryExecutorFetchAdapter.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
