/*
 * Builds an action bar presenter for one person card, combining objects supplied by the caller
 * with collaborators obtained from the injector's assisted providers.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Assisted provider: the card's model, loggers and friending refs come from the caller; the
 * friending controller is made for those refs.
 */
public class PersonCardActionBarPresenterProvider
    extends AbstractAssistedProvider<PersonCardActionBarPresenter> {
  /**
   * Each call asks for a friending controller made from the given location and request ref. The
   * dialer presenter provider itself is passed on rather than a presenter, and the action bar
   * presenter calls create on it each time the dialer opens.
   */
  public PersonCardActionBarPresenter createPresenter(
      PersonCardGraphQLModels$PersonCardModel model,
      EntityCardsAnalyticsLogger analyticsLogger,
      EntityCardsDatasourceEventBus eventBus,
      EntityCardsActivityController activityController,
      FriendingLocation friendingLocation,
      FriendRequestMakeRef friendRequestMakeRef) {
    return new PersonCardActionBarPresenter(
        model,
        analyticsLogger,
        eventBus,
        activityController,
        getOnDemandAssistedProviderForStaticDi(PersonCardFriendingControllerProvider.class)
            .create(friendingLocation, friendRequestMakeRef),
        getOnDemandAssistedProviderForStaticDi(PersonCardDialerDialogPresenterProvider.class));
  }
}
