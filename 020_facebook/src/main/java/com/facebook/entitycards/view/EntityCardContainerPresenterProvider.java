/*
 * Assisted factory for EntityCardContainerPresenter. Callers supply the controller, data key,
 * event bus, presenter registry and initial model, and get() fills in the view factory, the view
 * pool manager and the animator factory from the injector this provider extends. Each call builds
 * a new presenter.
 */
package com.facebook.entitycards.view;

import com.facebook.entitycards.controller.EntityCardsController;
import com.facebook.entitycards.controller.EntityCardsPresenterRegistry;
import com.facebook.entitycards.model.EntityCardsDataKey;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.animations.ViewHelperViewAnimatorFactory;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;

public class EntityCardContainerPresenterProvider extends AbstractAssistedProvider<EntityCardContainerPresenter> {
    public EntityCardContainerPresenter get(EntityCardsController controller, EntityCardsDataKey dataKey, EntityCardsDatasourceEventBus datasourceEventBus, EntityCardsPresenterRegistry presenterRegistry, Object model) {
        // The constructor rejects a null controller, key, bus or model with NullPointerException.
        return new EntityCardContainerPresenter(controller, dataKey, datasourceEventBus, presenterRegistry, model, EntityCardsViewFactory.getInstance(this), RecyclableViewPoolManager.getInstance(this), (ViewAnimatorFactory) ViewHelperViewAnimatorFactory.getInstance(this));
    }
}
