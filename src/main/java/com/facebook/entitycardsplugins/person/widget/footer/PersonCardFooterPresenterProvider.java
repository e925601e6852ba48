/*
 * Builds a PersonCardFooterPresenter per call. The card's model, event bus and analytics logger
 * come from the caller, and the TimelineLauncher is obtained with this provider passed as the
 * injector. Each call returns a new presenter.
 */
package com.facebook.entitycardsplugins.person.widget.footer;

import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.TimelineLauncher;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider: the card's model, bus and logger come from the caller.
 */
public class PersonCardFooterPresenterProvider
    extends AbstractAssistedProvider<PersonCardFooterPresenter> {
  public PersonCardFooterPresenter createPresenter(
      PersonCardGraphQLModels$PersonCardModel model,
      EntityCardsDatasourceEventBus eventBus,
      EntityCardsAnalyticsLogger analyticsLogger) {
    return new PersonCardFooterPresenter(
        model, eventBus, analyticsLogger, TimelineLauncher.getInstance(this));
  }
}
