package com.facebook.entitycards.model.event;

import com.facebook.content.event.FbEventBus;

/**
 * The bus of one entity cards data source: model changes, collection changes and load errors.
 */
public class EntityCardsDatasourceEventBus
    extends FbEventBus<EntityCardsModelEventSubscriber, EntityCardsModelEvent> {
}
