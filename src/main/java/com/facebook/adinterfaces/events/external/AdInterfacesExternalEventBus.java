/*
 * Keeps one process-wide ad interfaces event bus, created lazily by getInstance inside the
 * injector's singleton scope and shared by every caller after that.
 */
package com.facebook.adinterfaces.events.external;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The ad interfaces bus that outlives their screens: what a boost changes (a post's promotion
 * status) is posted here for the feed stories that show it.
 */
@Singleton
public class AdInterfacesExternalEventBus
    extends FbEventBus<AdInterfacesEventSubscriber, AdInterfacesEvent> {
  /**
   * Volatile so that, with the double-checked locking below, a thread reading it outside the lock
   * sees a fully built bus.
   */
  private static volatile AdInterfacesExternalEventBus instance = null;

  @Inject
  public AdInterfacesExternalEventBus() {
  }

  public static AdInterfacesExternalEventBus getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AdInterfacesExternalEventBus.class) {
        // With no bus yet and a null injector, nothing is built and null is returned; a later call
        // with an injector can still create it.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              instance = new AdInterfacesExternalEventBus();
            } finally {
              // Scopes are left in the reverse order they were entered, each in a finally, so a
              // failing constructor still restores both.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }
}
