/*
 * Presents a person card's action bar, whose items are rebuilt from a local copy of the viewer's
 * relation fields. The constructor seeds that copy from the card model. A tap goes either to
 * showDialer or to the friending controller together with friendingListener. That listener
 * overwrites the copy, or sets the blocked flag, and then calls attachView again to redraw.
 * attachView and the item listener do nothing while no view is attached.
 */
package com.facebook.entitycardsplugins.person.widget.actionbar;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.inject.Assisted;
import com.facebook.presenter.ViewPresenter;
import com.facebook.profile.inforequest.phone.ProfileDialerDialog;
import com.facebook.timeline.widget.actionbar.PersonActionBar$Listener;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;
import com.facebook.timeline.widget.actionbar.PersonActionBarItemsFactory;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Fills a person card's action bar with the items that the viewer's relation to the person allows,
 * and hands a tapped item to the card's friending controller, or a call to the dialer dialog. The
 * items follow the relation as the controller reports its changes; a blocked person's card shows
 * none.
 */
public class PersonCardActionBarPresenter extends ViewPresenter<PersonCardActionBarView> {
  /**
   * Tag under which the dialer dialog is added to the activity's fragment manager.
   */
  private static final String DIALER_DIALOG_TAG = "person_card_dialer";

  private final PersonCardGraphQLModels$PersonCardModel model;
  private final EntityCardsAnalyticsLogger analyticsLogger;
  private final EntityCardsDatasourceEventBus eventBus;
  private final EntityCardsActivityController activityController;
  private final PersonCardFriendingController friendingController;
  private final PersonCardDialerDialogPresenterProvider dialerDialogPresenterProvider;

  /**
   * Working copies of the model's relation fields. They change only through friendingListener, and
   * each change triggers a redraw.
   */
  private GraphQLFriendshipStatus friendshipStatus;
  private GraphQLSubscribeStatus subscribeStatus;
  private boolean canViewerMessage;
  private boolean canViewerPoke;
  /**
   * Starts false and is only ever set to true, in onUserBlocked. Once it is set, attachView hides
   * the bar on every later call.
   */
  private boolean blocked;

  private final PersonActionBar$Listener itemListener = new PersonActionBar$Listener() {
    @Override
    public void onItemClicked(PersonActionBarItems item) {
      Optional<PersonCardActionBarView> view = getView();
      // A click that arrives after the view is detached is dropped, since both branches need the
      // view's context.
      if (!view.isPresent()) {
        return;
      }
      if (item == PersonActionBarItems.CALL) {
        showDialer(view.get().getContext());
      } else {
        // Passing friendingListener lets the controller report the outcome back, so the bar's
        // items follow the new state.
        friendingController.handleAction(view.get().getContext(), model, item, friendingListener);
      }
    }
  };

  private final PersonCardFriendingController$Listener friendingListener =
      new PersonCardFriendingController$Listener() {
        @Override
        public void onUserBlocked() {
          blocked = true;
          attachView();
        }

        @Override
        public void onFriendingStateChanged(
            GraphQLFriendshipStatus newFriendshipStatus,
            GraphQLSubscribeStatus newSubscribeStatus,
            boolean newCanViewerMessage,
            boolean newCanViewerPoke) {
          friendshipStatus = newFriendshipStatus;
          subscribeStatus = newSubscribeStatus;
          canViewerMessage = newCanViewerMessage;
          canViewerPoke = newCanViewerPoke;
          // All four values are replaced before the redraw, so the items are built from one
          // consistent state.
          attachView();
        }
      };

  @Inject
  public PersonCardActionBarPresenter(
      @Assisted PersonCardGraphQLModels$PersonCardModel model,
      @Assisted EntityCardsAnalyticsLogger analyticsLogger,
      @Assisted EntityCardsDatasourceEventBus eventBus,
      @Assisted EntityCardsActivityController activityController,
      @Assisted PersonCardFriendingController friendingController,
      PersonCardDialerDialogPresenterProvider dialerDialogPresenterProvider) {
    this.model = model;
    this.analyticsLogger = analyticsLogger;
    this.eventBus = eventBus;
    this.activityController = activityController;
    this.friendingController = friendingController;
    this.dialerDialogPresenterProvider = dialerDialogPresenterProvider;
    this.friendshipStatus = model.getFriendshipStatus();
    this.subscribeStatus = model.getSubscribeStatus();
    this.canViewerMessage = model.canViewerMessage();
    this.canViewerPoke = model.canViewerPoke();
  }

  @Override
  protected void attachView() {
    Optional<PersonCardActionBarView> viewOptional = getView();
    if (!viewOptional.isPresent()) {
      return;
    }
    PersonCardActionBarView view = viewOptional.get();
    // The blocked check comes first, so a blocked card never gets new items or a listener.
    if (blocked) {
      view.setVisibility(View.GONE);
      return;
    }
    view.setVisibility(View.VISIBLE);
    view.setListener(itemListener);
    // Items come only from the factory and the four local fields; the model's own values are read
    // only in the constructor.
    view.setItems(PersonActionBarItemsFactory.getActionBarItems(
        false, friendshipStatus, subscribeStatus, canViewerMessage, canViewerPoke));
  }

  /** Offers the person's phone numbers to call, or to ask for one. */
  private void showDialer(Context context) {
    // The dialog needs a support fragment manager, so any other kind of context makes the call tap
    // do nothing.
    if (!(context instanceof FragmentActivity)) {
      return;
    }
    ProfileDialerDialog dialog = new ProfileDialerDialog();
    // A new dialer presenter is created for the model on each call and bound to this dialog before
    // it is shown.
    dialerDialogPresenterProvider.create(model).setView(dialog);
    dialog.show(((FragmentActivity) context).getSupportFragmentManager(), DIALER_DIALOG_TAG);
  }
}
