/*
 * Model event that pairs a data key with a value of caller-chosen type; both are fixed at
 * construction.
 */
package com.facebook.entitycards.model.event;

import com.facebook.entitycards.model.EntityCardsDataKey;

public class EntityModelChangedEvent<T> extends EntityCardsModelEvent {
  private final EntityCardsDataKey key;
  private final T value;

  public EntityModelChangedEvent(EntityCardsDataKey key, T value) {
    this.key = key;
    this.value = value;
  }

  public EntityCardsDataKey getKey() {
    return this.key;
  }

  public T getValue() {
    return this.value;
  }
}
