/*
 * Provides one process-wide bus for flyout events, typed by subscriber and event. The bus is
 * created lazily the first time getInstance receives a non-null injector.
 */
package com.facebook.ufiservices.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Central hub for dispatching flyout events.
 */
@Singleton
public class FlyoutEventBus extends FbEventBus<FlyoutEventSubscriber, FlyoutEvent> {
  
  private static FlyoutEventBus instance;

  public static FlyoutEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized (FlyoutEventBus.class) {
      // Creation happens only once, under the class lock. A null injector before that first
      // creation leaves the field unset, so null is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            // Both scopes are exited in finally blocks, so an exception from createInstance still
            // restores the caller's scope state.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    
    return instance;
  } 

  private static FlyoutEventBus createInstance(InjectorLike injector) {
    return new FlyoutEventBus();
  }
  
  @Inject
  public FlyoutEventBus() {
  }
}
