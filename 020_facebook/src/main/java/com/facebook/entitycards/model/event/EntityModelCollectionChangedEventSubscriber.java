package com.facebook.entitycards.model.event;

/**
 * Base subscriber bound to EntityModelCollectionChangedEvent, which it reports as its event class.
 */
public abstract class EntityModelCollectionChangedEventSubscriber extends EntityCardsModelEventSubscriber<EntityModelCollectionChangedEvent> {
  public Class<EntityModelCollectionChangedEvent> getEventClass() {
    return EntityModelCollectionChangedEvent.class;
  }
}
