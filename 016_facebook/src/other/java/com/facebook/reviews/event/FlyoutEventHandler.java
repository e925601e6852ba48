/*
 * Connects flyout events to the review code through a singleton that holds the flyout bus, the
 * review event bus and a list manager for two subscribers. subscribe must run before those
 * subscribers receive flyout events: it creates them once and registers the list with the flyout
 * bus. unsubscribe removes that registration.
 */
package com.facebook.reviews.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ufiservices.event.FlyoutEventBus;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutEventHandler {
  private static FlyoutEventHandler instance;
  FlyoutEventBus flyoutEventBus;
  ReviewEventBus reviewEventBus;
  FbEventSubscriberListManager subscriberListManager;
  /**
   * Stops repeated subscribe calls from adding the two subscribers a second time.
   */
  private boolean subscribersAdded;

  private static FlyoutEventHandler create(InjectorLike injector) {
    // Both buses come from their own singleton getInstance calls with the same injector.
    return new FlyoutEventHandler(FlyoutEventBus.getInstance(injector), ReviewEventBus.getInstance(injector));
  }

  @Inject
  public FlyoutEventHandler(FlyoutEventBus flyoutEventBus, ReviewEventBus reviewEventBus) {
    this.flyoutEventBus = flyoutEventBus;
    this.reviewEventBus = reviewEventBus;
    // Each handler owns its own list manager, and subscribers are added later in subscribe, not
    // here.
    this.subscriberListManager = new FbEventSubscriberListManager();
  }

  public static FlyoutEventHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (FlyoutEventHandler.class) {
      // Returns null when no instance exists and the injector is null.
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
    return instance;
  }

  /**
   * The first call adds the two subscribers; every call then registers them with the bus.
   */
  public void subscribe() {
    if (!this.subscribersAdded) {
      this.subscriberListManager.add(new FlyoutEventHandler$1(this));
      this.subscriberListManager.add(new FlyoutEventHandler$2(this));
      this.subscribersAdded = true;
    }
    this.subscriberListManager.register((FbEventBus) flyoutEventBus);
  }

  /**
   * Only unregisters, and the subscribers stay in the list, so a later subscribe registers the
   * same two again without recreating them.
   */
  public void unsubscribe() {
    this.subscriberListManager.unregister((FbEventBus) flyoutEventBus);
  }
}
