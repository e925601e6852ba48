/*
 * Builds a PersonCardHeaderPresenter per call. The card's model, event bus, render logger and
 * analytics logger come from the caller, while PersonCardViewHelper and TimelineLauncher are
 * fetched with this provider as the injector. Each call returns a new presenter, so each card gets
 * its own.
 */
package com.facebook.entitycardsplugins.person.widget.header;

import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.TimelineLauncher;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider: the card's model and loggers come from the caller; the view helper and the
 * timeline launcher from the injector.
 */
public class PersonCardHeaderPresenterProvider
    extends AbstractAssistedProvider<PersonCardHeaderPresenter> {
  public PersonCardHeaderPresenter createPresenter(
      PersonCardGraphQLModels$PersonCardModel model,
      EntityCardsDatasourceEventBus eventBus,
      EntityCardRenderLogger renderLogger,
      EntityCardsAnalyticsLogger analyticsLogger) {
    // Arguments follow the constructor's order: the four caller values, then the two injected
    // helpers.
    return new PersonCardHeaderPresenter(
        model,
        eventBus,
        renderLogger,
        analyticsLogger,
        PersonCardViewHelper.getInstance(this),
        TimelineLauncher.getInstance(this));
  }
}
