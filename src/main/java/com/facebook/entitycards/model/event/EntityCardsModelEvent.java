package com.facebook.entitycards.model.event;

import com.facebook.content.event.FbEvent;

/**
 * An event about the entity cards data source, posted on the {@link EntityCardsDatasourceEventBus}.
 */
public abstract class EntityCardsModelEvent implements FbEvent {
}
