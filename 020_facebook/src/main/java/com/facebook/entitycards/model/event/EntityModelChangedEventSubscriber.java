package com.facebook.entitycards.model.event;

/**
 * Base subscriber that declares the raw EntityModelChangedEvent class as its event type.
 */
public abstract class EntityModelChangedEventSubscriber extends EntityCardsModelEventSubscriber<EntityModelChangedEvent> {
  public Class<EntityModelChangedEvent> getEventClass() {
    return EntityModelChangedEvent.class;
  }
}
