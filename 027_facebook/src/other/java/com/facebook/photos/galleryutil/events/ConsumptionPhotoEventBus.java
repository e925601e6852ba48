/*
 * Keeps one process-wide event bus for consumption photo events, which getInstance creates lazily
 * with double-checked locking. Creation needs a non-null injector and runs inside both the
 * ScopeSet singleton scope and the injector's SingletonScope. getProvider and getLazy wrap the
 * same lookup in a provider object, and only the lazy one also holds a scope-aware injector.
 */
package com.facebook.photos.galleryutil.events;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * This event bus is for handling consumption photo events
 */
@Singleton
public class ConsumptionPhotoEventBus extends FbEventBus<ConsumptionPhotoEventSubscriber, ConsumptionPhotoEvent> {
  /**
   * Volatile so that a thread skipping the lock after the first null check still sees a fully
   * built instance.
   */
  private static volatile ConsumptionPhotoEventBus instance;

  public static ConsumptionPhotoEventBus getInstance(@Nullable InjectorLike $injector) {
    if (instance == null) {
      synchronized (ConsumptionPhotoEventBus.class) {
        // Checked again under the lock so that two racing threads build only one bus. A null
        // injector never creates one, so getInstance(null) returns null until a caller with an
        // injector has built it.
        if (instance == null && $injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = $injector.getInstance(SingletonScope.class).enterScope();
            try {
              $injector.getApplicationInjector();
              instance = newInstance();
            } finally {
              // The scopes are exited in reverse order of entry, each in its own finally block, so
              // a failure while building still restores both.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  private static ConsumptionPhotoEventBus newInstance() {
    return new ConsumptionPhotoEventBus();
  }

  @Inject
  public ConsumptionPhotoEventBus() {
  }

  public static Provider<ConsumptionPhotoEventBus> getProvider(InjectorLike $injector) {
    return new Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector($injector, false);
  }

  public static Lazy<ConsumptionPhotoEventBus> getLazy(InjectorLike $injector) {
    return new Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector($injector, true);
  }
}
