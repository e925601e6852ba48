package com.facebook.content.event;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes each posted event to the subscribers registered for its class, in the order they
 * registered, on the posting thread.
 */
public class FbEventBus<S extends FbEventSubscriber, E extends FbEvent> {

  private final Map<Class<? extends FbEvent>, List<S>> subscribersByEventClass =
      new HashMap<Class<? extends FbEvent>, List<S>>();

  public FbEventBus() {
  }

  public synchronized void register(S subscriber) {
    Class<? extends FbEvent> eventClass = subscriber.getEventClass();
    List<S> subscribers = subscribersByEventClass.get(eventClass);
    if (subscribers == null) {
      subscribers = new ArrayList<S>();
      subscribersByEventClass.put(eventClass, subscribers);
    }
    if (!subscribers.contains(subscriber)) {
      subscribers.add(subscriber);
    }
  }

  public synchronized void unregister(S subscriber) {
    List<S> subscribers = subscribersByEventClass.get(subscriber.getEventClass());
    if (subscribers != null) {
      subscribers.remove(subscriber);
      if (subscribers.isEmpty()) {
        subscribersByEventClass.remove(subscriber.getEventClass());
      }
    }
  }

  /**
   * A subscriber may register or unregister while an event is passed on; the event goes to the
   * subscribers registered when it was posted.
   */
  @SuppressWarnings("unchecked")
  public void post(E event) {
    List<S> subscribers;
    synchronized (this) {
      List<S> registered = subscribersByEventClass.get(event.getClass());
      if (registered == null) {
        return;
      }
      subscribers = ImmutableList.copyOf(registered);
    }
    for (S subscriber : subscribers) {
      if (subscriber.shouldHandle(event)) {
        subscriber.onEvent(event);
      }
    }
  }

  public synchronized boolean hasSubscribers(Class<? extends FbEvent> eventClass) {
    return subscribersByEventClass.containsKey(eventClass);
  }
}
