/*
 * Keeps an ordered list of subscribers, filled through chainable add and remove calls, and
 * registers or unregisters the whole list on a given bus in that order. It keeps no record of the
 * bus it registered with, so the caller must pass the same bus to both calls.
 */
package com.facebook.content.event;

import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

/**
 * Holds a screen's subscribers so they can all be registered with a bus and unregistered again.
 */
public class FbEventSubscriberListManager {

  /**
   * May hold the same subscriber more than once; the bus skips a subscriber that is already
   * registered.
   */
  private final List<FbEventSubscriber> subscribers = new ArrayList<FbEventSubscriber>();

  public FbEventSubscriberListManager() {
  }

  /**
   * Each factory method returns a new, unshared manager; the injector is not used.
   */
  public static FbEventSubscriberListManager getInstance() {
    return new FbEventSubscriberListManager();
  }

  public static FbEventSubscriberListManager newInstance() {
    return new FbEventSubscriberListManager();
  }

  public static FbEventSubscriberListManager getInstance(InjectorLike injector) {
    return new FbEventSubscriberListManager();
  }

  public static Provider<FbEventSubscriberListManager> getProvider(InjectorLike injector) {
    return new Provider<FbEventSubscriberListManager>() {
      @Override
      public FbEventSubscriberListManager get() {
        return new FbEventSubscriberListManager();
      }
    };
  }

  public FbEventSubscriberListManager add(FbEventSubscriber subscriber) {
    subscribers.add(subscriber);
    return this;
  }

  public FbEventSubscriberListManager addSubscribers(FbEventSubscriber... added) {
    subscribers.addAll(Arrays.asList(added));
    return this;
  }

  public FbEventSubscriberListManager addSubscribers(Collection<? extends FbEventSubscriber> added) {
    subscribers.addAll(added);
    return this;
  }

  /**
   * Removes every occurrence of each given subscriber. A removed subscriber that is still
   * registered is no longer taken off the bus by unregister, so remove only after unregistering.
   */
  public FbEventSubscriberListManager removeSubscribers(FbEventSubscriber... removed) {
    subscribers.removeAll(Arrays.asList(removed));
    return this;
  }

  @SuppressWarnings("unchecked")
  public void register(FbEventBus eventBus) {
    if (eventBus == null) {
      return;
    }
    for (FbEventSubscriber subscriber : subscribers) {
      eventBus.register(subscriber);
    }
  }

  @SuppressWarnings("unchecked")
  public void unregister(FbEventBus eventBus) {
    if (eventBus == null) {
      return;
    }
    for (FbEventSubscriber subscriber : subscribers) {
      eventBus.unregister(subscriber);
    }
  }
}
