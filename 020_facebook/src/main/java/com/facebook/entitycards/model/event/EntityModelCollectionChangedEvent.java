/*
 * Model event that carries an ordered map of per-key parcelable payloads, plus the data source
 * state before the change and after it. All three are fixed at construction and handed back
 * unchanged.
 */
package com.facebook.entitycards.model.event;

import android.os.Parcelable;

import com.facebook.entitycards.model.EntityCardsDataKey;
import com.facebook.entitycards.model.EntityCardsDataSource$State;
import com.facebook.entitycards.model.OrderedImmutableMap;

public class EntityModelCollectionChangedEvent extends EntityCardsModelEvent {
  /**
   * Maps each data key to its parcelable payload; the order is whatever the map holds.
   */
  private final OrderedImmutableMap<EntityCardsDataKey, Parcelable> events;
  /**
   * Paired with oldState, so subscribers can see which state transition came with these events.
   */
  private final EntityCardsDataSource$State newState;
  private final EntityCardsDataSource$State oldState;

  public EntityModelCollectionChangedEvent(OrderedImmutableMap<EntityCardsDataKey, Parcelable> events, EntityCardsDataSource$State oldState, EntityCardsDataSource$State newState) {
    this.events = events;
    this.oldState = oldState;
    this.newState = newState;
  }

  public OrderedImmutableMap<EntityCardsDataKey, Parcelable> getEvents() {
    return this.events;
  }

  public EntityCardsDataSource$State getOldState() {
    return this.oldState;
  }

  public EntityCardsDataSource$State getNewState() {
    return this.newState;
  }
}
