/*
 * Keeps one shared bus that routes TimelineHeaderEvent objects to TimelineHeaderEventSubscriber
 * instances. getInstance creates it lazily with double-checked locking inside the singleton scope.
 * getProvider wraps that lookup in a Provider for deferred access.
 */
package com.facebook.timeline.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineHeaderEventBus extends FbEventBus<TimelineHeaderEventSubscriber, TimelineHeaderEvent> {
  private static volatile TimelineHeaderEventBus INSTANCE;

  @Inject
  public TimelineHeaderEventBus() {
    super();
  }

  public static TimelineHeaderEventBus getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (TimelineHeaderEventBus.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope is saved before SingletonScope is entered and restored last in the
          // outer finally. Scopes therefore unwind in reverse order even if creation throws.
          byte savedState = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = create();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static TimelineHeaderEventBus create() {
    TimelineHeaderEventBus instance = new TimelineHeaderEventBus();
    return instance;
  }

  /**
   * Each call returns a new provider object, yet all of those providers resolve to the same
   * INSTANCE.
   */
  public static Provider<TimelineHeaderEventBus> getProvider(final InjectorLike injector) {
    return new Provider_TimelineHeaderEventBus__com_facebook_timeline_event_TimelineHeaderEventBus__INJECTED_BY_TemplateInjector(injector);
  }
}
