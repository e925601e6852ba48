/*
 * Keeps a copy-on-write handler list for each event class. post looks up the list for the event's
 * exact runtime class and has the event dispatch itself to each handler, so handlers registered
 * for a parent class never see subclass events.
 */
package com.facebook.common.eventbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events to the handlers registered for the event's class, on the posting thread, in
 * the order they registered.
 */
public class TypedEventBus {
  private final Map<Class<?>, List<TypedHandler>> mHandlers =
      new ConcurrentHashMap<Class<?>, List<TypedHandler>>();

  public <H extends TypedHandler> void register(
      Class<? extends TypedEvent<H>> eventClass, H handler) {
    List<TypedHandler> handlers = mHandlers.get(eventClass);
    // Double-checked under mHandlers so that two first registrations for one class cannot each put
    // a list and lose a handler.
    if (handlers == null) {
      synchronized (mHandlers) {
        handlers = mHandlers.get(eventClass);
        if (handlers == null) {
          handlers = new CopyOnWriteArrayList<TypedHandler>();
          mHandlers.put(eventClass, handlers);
        }
      }
    }
    // A handler registered twice is stored and called twice; unregister removes one copy.
    handlers.add(handler);
  }

  public <H extends TypedHandler> void unregister(
      Class<? extends TypedEvent<H>> eventClass, H handler) {
    List<TypedHandler> handlers = mHandlers.get(eventClass);
    if (handlers != null) {
      handlers.remove(handler);
    }
  }

  @SuppressWarnings("unchecked")
  public <H extends TypedHandler> void post(TypedEvent<H> event) {
    List<TypedHandler> handlers = mHandlers.get(event.getClass());
    if (handlers == null) {
      return;
    }
    // The copy-on-write list lets handlers register or unregister during a post without disturbing
    // this loop.
    for (TypedHandler handler : handlers) {
      event.dispatch((H) handler);
    }
  }
}
