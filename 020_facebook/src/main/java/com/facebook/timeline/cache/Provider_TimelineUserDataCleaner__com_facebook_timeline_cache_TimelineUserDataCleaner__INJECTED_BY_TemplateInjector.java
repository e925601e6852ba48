/*
 * Supplies TimelineUserDataCleaner instances on demand, acting as both a Provider and a Lazy.
 * getCleaner first tries the static getInstance with no injector. When that yields null, it
 * resolves through the root injector's scope-unaware injector. A lazy provider captured the
 * scope-aware injector at construction and wraps that resolution in enterScope/exitScope, while an
 * eager one resolves directly.
 */
package com.facebook.timeline.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineUserDataCleaner__com_facebook_timeline_cache_TimelineUserDataCleaner__INJECTED_BY_TemplateInjector
    implements Lazy<TimelineUserDataCleaner>, Provider<TimelineUserDataCleaner> {
  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineUserDataCleaner get() {
    return getCleaner();
  }

  Provider_TimelineUserDataCleaner__com_facebook_timeline_cache_TimelineUserDataCleaner__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazy) {
    this.injector = injector;
    if (isLazy) {
      // Captured only for lazy use, so that later get() calls can re-enter the injector scope
      // around resolution.
      this.scopeAwareInjector = injector.getRootInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public TimelineUserDataCleaner getCleaner() {
    TimelineUserDataCleaner cleaner = TimelineUserDataCleaner.getInstance((InjectorLike) null);
    if (cleaner == null) {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getRootInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object prev = scopeAwareInjector.enterScope();
        try {
          cleaner = TimelineUserDataCleaner.getInstance(scopeUnawareInjector);
        } finally {
          // Restores the previous scope even when getInstance throws.
          scopeAwareInjector.exitScope(prev);
        }
      } else {
        cleaner = TimelineUserDataCleaner.getInstance(scopeUnawareInjector);
      }
    }
    return cleaner;
  }
}
