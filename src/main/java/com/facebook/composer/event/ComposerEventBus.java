/*
 * Lazily creates one process-wide composer event bus, using double-checked locking while the
 * injector's singleton scope is entered.
 */
package com.facebook.composer.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Event bus for the composer screens.
 */
@Singleton
public class ComposerEventBus extends FbEventBus {
  /**
   * Volatile, so a thread that skips the lock sees the instance only after its construction has
   * finished.
   */
  private static volatile ComposerEventBus instance = null;

  private static ComposerEventBus createInstance() {
    return new ComposerEventBus();
  }

  @Inject
  public ComposerEventBus() {}

  public static ComposerEventBus getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (ComposerEventBus.class) {
        // With a null injector nothing is created, and null is returned until a call with an
        // injector arrives.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope state is saved here so the outer finally can restore it even if
          // creation throws.
          byte scopeState = scopeSet.getScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack injectorThreadStack = scope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              // Leaves the singleton scope whether or not creation threw.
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
