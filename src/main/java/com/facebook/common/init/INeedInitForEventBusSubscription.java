package com.facebook.common.init;

import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.inject.Lazy;

/**
 * A subscriber that registers itself on its bus at app init and passes each event to a target
 * that is only created when the first event comes.
 */
public abstract class INeedInitForEventBusSubscription<E extends FbEvent, T>
    extends FbEventSubscriber<E> implements INeedInit {

  private final FbEventBus eventBus;
  private final Lazy<T> target;

  protected INeedInitForEventBusSubscription(FbEventBus eventBus, Lazy<T> target) {
    this.eventBus = eventBus;
    this.target = target;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void init() {
    eventBus.register(this);
  }

  @Override
  public void onEvent(E event) {
    handleEvent(event, target.get());
  }

  protected abstract void handleEvent(E event, T target);
}
