/*
 * A lazily created, process-wide event bus for minutiae subscribers and events. The first
 * getInstance call with a non-null injector builds the bus inside both the ScopeSet singleton
 * scope and the injector's SingletonScope, and leaves them in reverse order. Every later call
 * returns the cached bus.
 */
package com.facebook.composer.minutiae.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Event bus for the Minutiae composer surface.
 *
 * @see FbEventBus
 */
@Singleton
public class MinutiaeEventBus extends FbEventBus<MinutiaeEventSubscriber, MinutiaeEvents.MinutiaeEvent> {

  @Inject
  public MinutiaeEventBus() {}

  /**
   * Shared across threads. It is read and written only while holding the class lock in
   * getInstance.
   */
  private static MinutiaeEventBus instance;

  public static MinutiaeEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (MinutiaeEventBus.class) {
      // A null injector never triggers creation, so until some caller supplies one, getInstance
      // returns null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            // Leaving the inner scope before the outer one restores the thread's scope stack in
            // order, even if create throws.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  private static MinutiaeEventBus create(InjectorLike injector) {
    return new MinutiaeEventBus();
  }
}
