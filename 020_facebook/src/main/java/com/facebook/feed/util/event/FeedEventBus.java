/*
 * Holds one process-wide event bus for feed events, created lazily by getInstance. Creation runs
 * under a lock on the class and inside the injector's singleton scope. The previous scope state is
 * restored afterwards.
 */
package com.facebook.feed.util.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Event bus specifically for Feed Events.
 */
@Singleton
public class FeedEventBus extends FbEventBus<FeedEventSubscriber, FeedEvent> {
  /**
   * Stays null until getInstance is first called with a non-null injector; afterwards every call
   * returns this same object.
   */
  private static FeedEventBus instance;

  private static FeedEventBus createInstance(InjectorLike injector) {
    return new FeedEventBus();
  }

  public static FeedEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedEventBus.class) {
      // With a null injector and no instance yet, nothing is created and null is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            // The singleton scope is left before the saved scope set is restored, and both run in
            // finally blocks, so a failing createInstance still leaves the scope state as it was.
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public FeedEventBus() {
  }
}
