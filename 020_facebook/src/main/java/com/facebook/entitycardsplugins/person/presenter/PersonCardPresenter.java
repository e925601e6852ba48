/*
 * Presents a person card by splitting it into four sub-presenters, for the header, action bar,
 * context item list and footer, each built from the same card model and event bus. Which other
 * dependencies each one receives is fixed in the constructor. When a card view is attached, each
 * sub-presenter is bound to the matching child view, so the four parts render and react on their
 * own while this presenter only wires them together.
 */
package com.facebook.entitycardsplugins.person.presenter;

import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardView;
import com.facebook.entitycardsplugins.person.widget.actionbar.PersonCardActionBarPresenter;
import com.facebook.entitycardsplugins.person.widget.actionbar.PersonCardActionBarPresenterProvider;
import com.facebook.entitycardsplugins.person.widget.contextitemlist.PersonCardContextItemListPresenter;
import com.facebook.entitycardsplugins.person.widget.contextitemlist.PersonCardContextItemListPresenterProvider;
import com.facebook.entitycardsplugins.person.widget.footer.PersonCardFooterPresenter;
import com.facebook.entitycardsplugins.person.widget.footer.PersonCardFooterPresenterProvider;
import com.facebook.entitycardsplugins.person.widget.header.PersonCardHeaderPresenter;
import com.facebook.entitycardsplugins.person.widget.header.PersonCardHeaderPresenterProvider;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.inject.Assisted;
import com.facebook.presenter.ViewPresenter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Owns no card state of its own; all the behaviour lives in the four sub-presenters created once
 * per card model.
 */
public class PersonCardPresenter extends ViewPresenter<PersonCardView> {
  private final PersonCardActionBarPresenter actionBarPresenter;
  private final PersonCardContextItemListPresenter contextItemListPresenter;
  private final PersonCardHeaderPresenter headerPresenter;
  private final PersonCardFooterPresenter footerPresenter;

  /**
   * Every assisted argument comes from PersonCardPresenterProvider, and the four provider
   * arguments are used only here to build the sub-presenters.
   */
  @Inject
  public PersonCardPresenter(
      @Assisted PersonCardGraphQLModels$PersonCardModel model,
      @Assisted EntityCardsAnalyticsLogger analyticsLogger,
      @Assisted EntityCardsPerfLogger perfLogger,
      @Assisted EntityCardsDatasourceEventBus eventBus,
      @Assisted EntityCardsActivityController activityController,
      @Assisted EntityCardFetchErrorService fetchErrorService,
      @Assisted EntityCardRenderLogger entityCardRenderLogger,
      @Assisted FriendingLocation friendingLocation,
      @Assisted FriendRequestMakeRef friendRequestMakeRef,
      PersonCardActionBarPresenterProvider actionBarPresenterProvider,
      PersonCardContextItemListPresenterProvider contextItemListPresenterProvider,
      PersonCardHeaderPresenterProvider headerPresenterProvider,
      PersonCardFooterPresenterProvider footerPresenterProvider) {
    // Only the render logger is checked up front, so a null logger fails here when the card is
    // built rather than later inside the header presenter, which is the only part that receives
    // it.
    Preconditions.checkNotNull(entityCardRenderLogger);

    // The action bar alone gets the activity controller and the friending location and
    // friend-request reference.
    this.actionBarPresenter = actionBarPresenterProvider.createPresenter(
        model,
        analyticsLogger,
        eventBus,
        activityController,
        friendingLocation,
        friendRequestMakeRef);

    // The context item list alone gets the fetch-error service and the perf logger.
    this.contextItemListPresenter = contextItemListPresenterProvider.createPresenter(
        model,
        eventBus,
        fetchErrorService,
        analyticsLogger,
        perfLogger);

    this.headerPresenter = headerPresenterProvider
        .createPresenter(model, eventBus, entityCardRenderLogger, analyticsLogger);

    // The footer needs only the model, the event bus and the analytics logger.
    this.footerPresenter = footerPresenterProvider.createPresenter(model, eventBus, analyticsLogger);
  }

  /**
   * Does nothing when no view is present, leaving the sub-presenters unbound.
   */
  @Override
  protected void attachView() {
    Optional<PersonCardView> cardViewOptional = getView();
    if (cardViewOptional.isPresent()) {
      PersonCardView cardView = cardViewOptional.get();

      // The header is set first, then the action bar, context item list and footer. After all
      // four, the card view is pointed back at this presenter.
      headerPresenter.setView(cardView.getHeaderView());
      actionBarPresenter.setView(cardView.getActionBarView());
      contextItemListPresenter.setView(cardView.getContextItemListView());
      footerPresenter.setView(cardView.getFooterView());

      // Done after the sub-presenters are bound, so the card view holds a presenter whose parts
      // already point at its child views.
      cardView.setPresenter(this);
    }
  }

  /**
   * Attaches each sub-presenter to its part of the card before the base class records the card
   * view.
   */
  @Override
  public void setView(PersonCardView cardView) {
    headerPresenter.setView(cardView.getHeaderView());
    actionBarPresenter.setView(cardView.getActionBarView());
    contextItemListPresenter.setView(cardView.getContextItemListView());
    footerPresenter.setView(cardView.getFooterView());
    super.setView(cardView);
  }
}
