/*
 * Supplies TimelineStoryEventBus on demand, as either a Provider or a Lazy. Its get() returns the
 * shared bus and creates it through the injector only if none exists yet.
 */
package com.facebook.timeline.event;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineStoryEventBus__com_facebook_timeline_event_TimelineStoryEventBus__INJECTED_BY_TemplateInjector implements Lazy<TimelineStoryEventBus>, Provider<TimelineStoryEventBus> {
  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineStoryEventBus get() {
    return lookupBus();
  }

  /**
   * When fromGetLazy is true, the injector's scope-aware injector is kept so that creation runs
   * inside its scope. When false, the field is left null and that scope is skipped.
   */
  Provider_TimelineStoryEventBus__com_facebook_timeline_event_TimelineStoryEventBus__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean fromGetLazy) {
    this.injector = injector;
    if (fromGetLazy) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  private TimelineStoryEventBus lookupBus() {
    TimelineStoryEventBus instance = TimelineStoryEventBus.getInstance(null);
    if(instance == null) {
      ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // The scope entered here is always exited in the finally block, even if getInstance
        // throws, so the caller's scope is left as it was.
        Object scope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineStoryEventBus.getInstance(injector);
        } finally {
          scopeAwareInjector.exitScope(scope);
        }
      } else {
        instance = TimelineStoryEventBus.getInstance(injector);
      }
    }
    return instance;
  }
}
