/*
 * Typed to FlyoutEventSubscriber and FlyoutEvent, the bus is built once per process through
 * getInstance, so every caller shares one instance.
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
 * Event bus for flyout events.
 */
@Singleton
public class FlyoutEventBus extends FbEventBus<FlyoutEventSubscriber, FlyoutEvent> {

  @Inject
  public FlyoutEventBus() {}

  private static FlyoutEventBus sInstance = null;
  private static FlyoutEventBus createInstance(InjectorLike injector) {
    return new FlyoutEventBus();
  }
  /**
   * A null injector only returns the instance already built, or null; otherwise the first call
   * constructs the bus inside the singleton scope under the class lock, and the finally blocks
   * restore both scopes if construction throws.
   */
  public static FlyoutEventBus getInstance(@Nullable InjectorLike injector) {
    synchronized(FlyoutEventBus.class)  {
      if(((sInstance == null) && (injector != null))) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try  {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try  {
            FlyoutEventBus instance = createInstance(injector.getInjector());
            sInstance = instance;
          }
          finally  {
            scope.exitScope(stack);
          }
        }
        finally  {
          scopeSet.exitScope(savedState);
        }
      }
      FlyoutEventBus result = sInstance;
      return result;
    }
  }
}
