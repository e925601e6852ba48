/*
 * Event bus for review events, shared as one lazily created instance that adds no behaviour to
 * FbEventBus. getInstance creates it under a class lock, inside the injector's singleton scope, on
 * the first call with a non-null injector. Later calls return that same object.
 */
package com.facebook.reviews.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewEventBus extends FbEventBus {
  private static ReviewEventBus instance;

  private static ReviewEventBus create(InjectorLike injector) {
    // The injector is unused because the bus has no dependencies.
    return new ReviewEventBus();
  }

  @Inject
  public ReviewEventBus() {
  }

  public static ReviewEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (ReviewEventBus.class) {
      if (instance == null && injector != null) {
          // Build the singleton inside the singleton scope, restoring the previous scopes afterwards.
          ScopeSet $previouslyEnteredScopes = ScopeSet.get();
          byte $scopeSetType = $previouslyEnteredScopes.getScope();
          try {
              SingletonScope $singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
              InjectorThreadStack $injectorThreadStack = $singletonScope.enterScope();
              try {
                  instance = create(injector.getInjector());
              } finally {
                  $singletonScope.exitScope($injectorThreadStack);
              }
          } finally {
              $previouslyEnteredScopes.exitScope($scopeSetType);
          }
      }
    }
    // This is null until a call with a non-null injector has created the bus.
    return instance;
  }
}
