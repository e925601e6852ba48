/*
 * Supplies TimelineHeaderEventBus on demand: each get() returns the shared bus and builds it
 * through the injector only when no instance exists yet.
 */
package com.facebook.timeline.event;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineHeaderEventBus__com_facebook_timeline_event_TimelineHeaderEventBus__INJECTED_BY_TemplateInjector implements Lazy<TimelineHeaderEventBus>, Provider<TimelineHeaderEventBus> {
  private final InjectorLike injector;

  /**
   * The only constructor sets this to null, so lookupBus takes the branch that enters no extra
   * scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineHeaderEventBus get() {
    return lookupBus();
  }

  Provider_TimelineHeaderEventBus__com_facebook_timeline_event_TimelineHeaderEventBus__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  /**
   * Probes with a null injector first, so an existing bus comes back without touching the
   * injector. Only when that probe yields null is the scope-unaware injector passed to getInstance
   * to create the bus.
   */
  private TimelineHeaderEventBus lookupBus() {
    TimelineHeaderEventBus instance = TimelineHeaderEventBus.getInstance(null);
    if(instance == null) {
      ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object scope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineHeaderEventBus.getInstance(injector);
        } finally {
          scopeAwareInjector.exitScope(scope);
        }
      } else {
        instance = TimelineHeaderEventBus.getInstance(injector);
      }
    }
    return instance;
  }
}
