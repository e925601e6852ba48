/*
 * Assigns a fixed priority to banner notification types, keyed by their class, and hands out one
 * shared instance. The table is a static immutable map built once when the class loads, so every
 * instance answers the same way. getInstance creates the shared instance lazily, under a class
 * lock and inside the injector's singleton scope.
 */
package com.facebook.messaging.payment.config;

import com.facebook.common.banner.BannerNotification;
import com.facebook.common.banner.BannerNotificationPrioritizer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.connectivity.ConnectionStatusNotification;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentsBannerNotificationPrioritizer implements BannerNotificationPrioritizer {
  /**
   * Only ConnectionStatusNotification has an entry, with priority 1.
   */
  private static final Map<Class<? extends BannerNotification>, Integer> notificationPriorities =
      new ImmutableMap.Builder<Class<? extends BannerNotification>, Integer>()
          .put(ConnectionStatusNotification.class, 1)
          .build();

  @Override
  public final int getPriority(Class<? extends BannerNotification> notificationClass) {
    // The lookup matches the exact class object, so a subclass of a mapped type does not get that
    // type's priority.
    return notificationPriorities.get(notificationClass);
  }

  @Inject
  public PaymentsBannerNotificationPrioritizer() {}

  /**
   * Volatile so that getInstance's first null check, made without the lock, sees a fully built
   * instance.
   */
  private static volatile PaymentsBannerNotificationPrioritizer instance;

  private static PaymentsBannerNotificationPrioritizer createInstance() {
    return new PaymentsBannerNotificationPrioritizer();
  }

  /**
   * Returns the singleton, creating it within the singleton scope on first use.
   * Returns null if it does not exist yet and no injector is given.
   */
  public static PaymentsBannerNotificationPrioritizer getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PaymentsBannerNotificationPrioritizer.class) {
        // Checked again under the lock, so two threads that both pass the first check still create
        // only one instance.
        if (instance == null) {
          singletonCreation: {
            if (injector == null) {
              break singletonCreation;
            }
            final ScopeSet scopeSet = ScopeSet.get();
            // The saved scope is restored in the outer finally even if creation throws, and only
            // after the singleton scope has been left.
            final byte savedScopes = scopeSet.getScope();
            try {
              final InjectorThreadStack injectorThreadStack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(savedScopes);
            }
          }
        }
      }
    }
    return instance;
  }
}
