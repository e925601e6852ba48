/*
 * Supplies one shared search event bus, created lazily on the first getInstance call that passes a
 * non-null injector; until such a call, getInstance returns null.
 */
package com.facebook.search.events;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Event bus for search.
 */
@Singleton
public class SearchEventBus extends FbEventBus {
  private static volatile SearchEventBus instance = null;

  private static SearchEventBus createInstance() {
    return new SearchEventBus();
  }

  @Inject
  public SearchEventBus() {}

  public static SearchEventBus getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking: the volatile field lets the unlocked check skip the lock once the
    // bus exists, and the second check inside the lock stops two threads from each creating a bus.
    if (instance == null) {
      synchronized (SearchEventBus.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeState = scopeSet.getScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = scope.enterScope();
            try {
              // The bus is built while the singleton scope is entered, and the finally blocks exit
              // both scopes in reverse order even if creation throws.
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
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
