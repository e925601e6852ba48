/*
 * Builds a PersonCardContextItemListPresenter for one card. createPresenter takes the card's
 * model, event bus, fetch error service and loggers from the caller. It fills in the view helper
 * and URI handler itself, passing this provider as the injector to their getInstance calls. Each
 * call returns a new presenter.
 */
package com.facebook.entitycardsplugins.person.widget.contextitemlist;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider: the card's model, bus, error service and loggers come from the caller.
 */
public class PersonCardContextItemListPresenterProvider
    extends AbstractAssistedProvider<PersonCardContextItemListPresenter> {
  public PersonCardContextItemListPresenter createPresenter(
      PersonCardGraphQLModels$PersonCardModel model,
      EntityCardsDatasourceEventBus eventBus,
      EntityCardFetchErrorService fetchErrorService,
      EntityCardsAnalyticsLogger analyticsLogger,
      EntityCardsPerfLogger perfLogger) {
    // Argument order must match the presenter's constructor: the five card-specific values first,
    // then the two injected helpers.
    return new PersonCardContextItemListPresenter(
        model,
        eventBus,
        fetchErrorService,
        analyticsLogger,
        perfLogger,
        PersonCardViewHelper.getInstance(this),
        FbUriIntentHandler.getInstance(this));
  }
}
