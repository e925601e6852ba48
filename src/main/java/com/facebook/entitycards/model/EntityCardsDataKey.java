package com.facebook.entitycards.model;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * Names one entity's entry in an entity cards data source. Two keys of the same entity id are equal.
 */
public final class EntityCardsDataKey {
  private final String entityId;

  public EntityCardsDataKey(String entityId) {
    this.entityId = Preconditions.checkNotNull(entityId);
  }

  public String getEntityId() {
    return entityId;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof EntityCardsDataKey
        && Objects.equal(entityId, ((EntityCardsDataKey) other).entityId);
  }

  @Override
  public int hashCode() {
    return entityId.hashCode();
  }

  @Override
  public String toString() {
    return "EntityCardsDataKey{" + entityId + "}";
  }
}
