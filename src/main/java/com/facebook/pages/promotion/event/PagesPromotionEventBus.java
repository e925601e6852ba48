/*
 * Keeps one shared PagesPromotionEventBus in a static field. get() builds it under the class lock
 * the first time a non-null injector is given, inside that injector's singleton scope, and returns
 * the same instance afterwards.
 */
package com.facebook.pages.promotion.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Where the page promotion screens tell each other of changed targeting, locations and interests.
 */
@Singleton
public class PagesPromotionEventBus extends FbEventBus<PagesPromotionEventSubscriber, PagesPromotionEvent> {

  private static PagesPromotionEventBus instance;

  public static PagesPromotionEventBus get(@Nullable InjectorLike injector) {
    synchronized (PagesPromotionEventBus.class) {
      // With no instance yet and a null injector, nothing is built and null is returned; any later
      // call with an injector still builds it.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saved so the outer finally restores the prior scope even if construction throws.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new PagesPromotionEventBus();
          } finally {
            // Scopes unwind in reverse order of entry: singleton scope first, then the saved
            // scope.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  @Inject
  public PagesPromotionEventBus() {
  }
}
