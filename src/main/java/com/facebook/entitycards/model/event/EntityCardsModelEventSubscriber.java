package com.facebook.entitycards.model.event;

import com.facebook.content.event.FbEventSubscriber;

/**
 * Receives one class of {@link EntityCardsModelEvent} from the {@link EntityCardsDatasourceEventBus}.
 */
public abstract class EntityCardsModelEventSubscriber<E extends EntityCardsModelEvent>
    extends FbEventSubscriber<E> {
}
