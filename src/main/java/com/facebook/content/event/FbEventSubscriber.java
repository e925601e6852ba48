package com.facebook.content.event;

/**
 * Receives the events of one class from an {@link FbEventBus}. A subclass overrides onEvent
 * (or handleEvent) and names its event class.
 */
public abstract class FbEventSubscriber<E extends FbEvent> {

  public abstract Class<E> getEventClass();

  /**
   * Whether this subscriber takes the given event of its class; all of them by default.
   */
  public boolean shouldHandle(FbEvent event) {
    return true;
  }

  public void onEvent(E event) {
    handleEvent(event);
  }

  public void handleEvent(E event) {
  }
}
