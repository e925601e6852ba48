/*
 * Listens on the datasource event bus for entity model changes. When a change replaces the model
 * under its presenter's key with an object of a different class, it installs the new model,
 * fetches a matching card presenter from the registry and asks the presenter to swap the card
 * view.
 */
package com.facebook.entitycards.view;

import com.facebook.content.event.FbEvent;
import com.facebook.entitycards.model.event.EntityModelChangedEvent;
import com.facebook.entitycards.model.event.EntityModelChangedEventSubscriber;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

class EntityCardContainerPresenter$1 extends EntityModelChangedEventSubscriber {
    final EntityCardContainerPresenter presenter;

    EntityCardContainerPresenter$1(EntityCardContainerPresenter entityCardContainerPresenter) {
        this.presenter = entityCardContainerPresenter;
    }

    public void onEvent(EntityModelChangedEvent fbEvent) {
        onModelChanged(fbEvent);
    }

    public boolean shouldHandle(FbEvent fbEvent) {
        // The cast assumes the bus passes only EntityModelChangedEvent instances here; any other
        // event type would throw ClassCastException.
        return isModelTypeChange((EntityModelChangedEvent) fbEvent);
    }

    // Only changes for this card's key that switch the model to another class are handled.
    public boolean isModelTypeChange(EntityModelChangedEvent entityModelChangedEvent) {
        // A null value is rejected first, so getValue().getClass() cannot throw. A value of the
        // same class returns false, so this subscriber ignores updates that keep the class.
        return (entityModelChangedEvent.getValue() == null || !Objects.equal(this.presenter.dataKey, entityModelChangedEvent.getKey()) || this.presenter.model.getClass() == entityModelChangedEvent.getValue().getClass()) ? false : true;
    }

    public void onModelChanged(EntityModelChangedEvent entityModelChangedEvent) {
        EntityCardContainerPresenter entityCardContainerPresenter = this.presenter;
        // The model is replaced before the registry lookup so getPresenter sees the new object;
        // swapCardView then reads both fields.
        entityCardContainerPresenter.model = Preconditions.checkNotNull(entityModelChangedEvent.getValue());
        this.presenter.cardPresenter = this.presenter.presenterRegistry.getPresenter(this.presenter.model);
        this.presenter.swapCardView();
    }
}
