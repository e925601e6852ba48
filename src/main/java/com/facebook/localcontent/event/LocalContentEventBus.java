/*
 * Holds one process-wide event bus for the local content screens, built lazily by getInstance with
 * double-checked locking inside the injector's singleton scope.
 */
package com.facebook.localcontent.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Event bus for the local content screens (popular products, menus).
 */
@Singleton
public class LocalContentEventBus extends FbEventBus {
  /**
   * Volatile, so a thread reading it outside the lock sees a fully built bus.
   */
  private static volatile LocalContentEventBus instance = null;

  private static LocalContentEventBus createInstance() {
    return new LocalContentEventBus();
  }

  @Inject
  public LocalContentEventBus() {}

  public static LocalContentEventBus getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (LocalContentEventBus.class) {
        // A null injector leaves the bus unbuilt, so that call and later ones return null until
        // some call passes an injector.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = scope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              // The finally blocks leave both scopes in reverse order of entry, even if creation
              // throws.
              SingletonScope.exitScope(injectorThreadStack);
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
