/*
 * Provides TimelineHeaderCacheKeySerializer as Provider and Lazy, calling createInstance on every
 * get() without keeping the result. It tries getInstance with a null injector first. It resolves
 * through the scope-unaware injector only when that first call yields null.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineHeaderCacheKeySerializer__com_facebook_timeline_datafetcher_TimelineHeaderCacheKeySerializer__INJECTED_BY_TemplateInjector implements Lazy<TimelineHeaderCacheKeySerializer>, Provider<TimelineHeaderCacheKeySerializer> {
  private final InjectorLike injector;
  /**
   * Assigned null in the constructor; when non-null, lookups happen between its enterScope and
   * exitScope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineHeaderCacheKeySerializer get() {
    return createInstance();
  }
  Provider_TimelineHeaderCacheKeySerializer__com_facebook_timeline_datafetcher_TimelineHeaderCacheKeySerializer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineHeaderCacheKeySerializer createInstance() {
    TimelineHeaderCacheKeySerializer instance = TimelineHeaderCacheKeySerializer.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // Exiting in finally restores the previous scope even when getInstance fails.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineHeaderCacheKeySerializer.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineHeaderCacheKeySerializer.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
