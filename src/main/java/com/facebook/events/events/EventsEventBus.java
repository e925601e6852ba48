/*
 * Provides the single bus on which event changes are posted to their subscribers. getInstance
 * builds it lazily under a class lock, inside the injector's singleton scope, and hands that same
 * object to every later caller; before it is built, a null injector yields null.
 */
package com.facebook.events.events;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsEventBus extends FbEventBus<EventsEventSubscriber, EventsEvent> {
  /**
   * Volatile so a thread that reads it without the lock sees a fully built bus.
   */
  private static volatile EventsEventBus INSTANCE;

  @Inject
  public EventsEventBus() {
    super();
  }

  public static EventsEventBus getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (EventsEventBus.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Saved so the outer finally restores the scope state even if creation throws.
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

  private static EventsEventBus create() {
    EventsEventBus instance = new EventsEventBus();
    return instance;
  }
}
