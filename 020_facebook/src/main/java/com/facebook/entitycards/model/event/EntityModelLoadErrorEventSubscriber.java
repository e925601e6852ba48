package com.facebook.entitycards.model.event;

/**
 * Base subscriber whose event class is EntityModelLoadErrorEvent.
 */
public abstract class EntityModelLoadErrorEventSubscriber extends EntityCardsModelEventSubscriber<EntityModelLoadErrorEvent> {
  public Class<EntityModelLoadErrorEvent> getEventClass() {
    return EntityModelLoadErrorEvent.class;
  }
}
