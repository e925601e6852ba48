/*
 * Declares the single person card type to the entity-cards framework. That type is an
 * EntityCardsCardType whose views are PersonCardViews, and its one controller is keyed by
 * PersonCardModel, maps each model to that type and builds its presenter. The constructor builds
 * the card type, the controller map and a one-element type set once, and the getters return those
 * same immutable objects. Friending location and request-ref strings from the context bundle are
 * parsed into enums and passed, with the loggers and services, to PersonCardPresenterProvider.
 * isSupported gates the whole card on the number of visible info rows that PersonCardViewHelper
 * reports.
 */
package com.facebook.entitycardsplugins.person;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.util.StringUtil;
import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.controller.EntityCardsController;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.EntityCardsCardSupportDeclaration;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycards.view.EntityCardsCardType;
import com.facebook.entitycardsplugins.person.presenter.PersonCardPresenterProvider;
import com.facebook.entitycardsplugins.person.protocol.PersonCardGraphQLModels$PersonCardModel;
import com.facebook.entitycardsplugins.person.view.PersonCardView;
import com.facebook.entitycardsplugins.person.view.PersonCardViewHelper;
import com.facebook.friends.constants.FriendRequestMakeRef;
import com.facebook.friends.constants.FriendingLocation;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.presenter.ViewPresenter;
import com.facebook.ui.recyclableviewpool.IRecyclableViewFactory;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PersonCardSupportDeclaration implements EntityCardsCardSupportDeclaration {

  private static PersonCardSupportDeclaration instance;
  public static final RecyclableViewPoolManager.ViewPoolLimit sViewPoolLimit = new RecyclableViewPoolManager.ViewPoolLimit(6, 5);
  public static final RecyclableViewPoolManager.ViewPoolPrefillAmount sViewPoolPrefillAmount = new RecyclableViewPoolManager.ViewPoolPrefillAmount(0, 0);

  public final EntityCardsCardType cardType;
  private final ImmutableMap<Class<?>, EntityCardsController.EntityCardController<?>> controllers;
  private final ImmutableSet<EntityCardsCardType> cardTypes;

  final PersonCardPresenterProvider presenterProvider;
  private final PersonCardViewHelper viewHelper;

  @Inject
  public PersonCardSupportDeclaration(
    PersonCardPresenterProvider presenterProvider,
    PersonCardViewHelper viewHelper) {

    this.presenterProvider = presenterProvider;
    this.viewHelper = viewHelper;

    // This is assigned before controllers is built. The controller's getCardType reads the field
    // only when called, so it returns this same instance.
    cardType = new EntityCardsCardType() {

      @Override
      public Class<PersonCardView> getViewClass() {
        return PersonCardView.class;
      }

      @Override
      public View createView(ViewGroup parent) {
        // This goes through getViewFactory, so views made here and views made by the pool's
        // factory are built the same way.
        return getViewFactory().createView(parent.getContext());
      }

      @Override
      public RecyclableViewPoolManager.ViewPoolLimit getViewPoolLimit() {
        return sViewPoolLimit;
      }

      @Override
      public RecyclableViewPoolManager.ViewPoolPrefillAmount getViewPoolPrefillAmount() {
        return sViewPoolPrefillAmount;
      }

      @Override
      public IRecyclableViewFactory getViewFactory() {
        // A new stateless factory is created on every getViewFactory call, and each createView on
        // it returns a fresh PersonCardView.
        return new IRecyclableViewFactory() {
          @Override
          public View createView(Context context) {
            return createPersonCardView(context);
          }

          public PersonCardView createPersonCardView(Context context) {
            return new PersonCardView(context);
          }
        };
      }
    };

    // The map's single entry maps the PersonCardModel class to a controller whose getCardType
    // returns cardType whatever the card.
    controllers = ImmutableMap.<Class<?>, EntityCardsController.EntityCardController<?>>builder()
      .put(PersonCardGraphQLModels$PersonCardModel.class,
        new EntityCardsController.EntityCardController<PersonCardGraphQLModels$PersonCardModel>() {

          @Override
          public EntityCardsCardType getCardType(PersonCardGraphQLModels$PersonCardModel card) {
            return cardType;
          }

          @Override
          public ViewPresenter createPresenter(
            PersonCardGraphQLModels$PersonCardModel card,
            EntityCardsDatasourceEventBus datasourceEventBus,
            EntityCardsActivityController activityController,
            EntityCardFetchErrorService errorService,
            EntityCardsAnalyticsLogger analyticsLogger,
            EntityCardRenderLogger renderLogger,
            EntityCardsPerfLogger perfLogger,
            Bundle contextParams) {

            String friendingLocationValue = null;
            String friendRequestMakeRefValue = null;

            // A null bundle leaves both strings null, so both enums below come out null.
            if (contextParams != null) {
              friendingLocationValue = contextParams.getString("extra_friending_location_name");
              friendRequestMakeRefValue = contextParams.getString("extra_friend_request_make_ref");

            }
            // A null or empty string gives null. Any other string must be an exact constant name,
            // because Enum.valueOf throws IllegalArgumentException otherwise. For example, ""
            // gives null, while an unknown name throws out of createPresenter.
            FriendingLocation friendingLocation =
              !StringUtil.isEmpty(friendingLocationValue) ?
                FriendingLocation.valueOf(friendingLocationValue) :
                null;
            FriendRequestMakeRef friendRequestMakeRef =
              !StringUtil.isEmpty(friendRequestMakeRefValue) ?
                FriendRequestMakeRef.valueOf(friendRequestMakeRefValue) :
                null;

            // The argument order follows the provider's createPresenter, not the order of this
            // createPresenter's parameters.
            return presenterProvider.createPresenter(card,
              analyticsLogger,
              perfLogger,
              datasourceEventBus,
              activityController,
              errorService,
              renderLogger,
              friendingLocation,
              friendRequestMakeRef);
          }
        })
      .build();

    // The set's only element is the same cardType instance that the controller returns.
    cardTypes = ImmutableSet.of(cardType);
  }

  /**
   * The instance is created once, under the class lock, from the application injector rather than
   * the caller's injector. With no instance yet and a null injector, this returns null. The
   * singleton scope is entered on both ScopeSet and SingletonScope, and the finally blocks exit
   * them in reverse order, so a failing constructor leaves neither scope entered.
   */
  public static PersonCardSupportDeclaration getInstance(@Nullable InjectorLike injector) {
    synchronized (PersonCardSupportDeclaration.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = scope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
      return instance;
    }
  }

  /**
   * The presenter provider comes straight from the injector, and the view helper comes through its
   * own getInstance.
   */
  private static PersonCardSupportDeclaration createInstance(InjectorLike injector) {
    return new PersonCardSupportDeclaration(
      injector.getInstance(PersonCardPresenterProvider.class),
      PersonCardViewHelper.getInstance(injector));
  }

  @Override
  public ImmutableSet<EntityCardsCardType> getCardTypes() {
    // This returns the same set instance on every call.
    return cardTypes;
  }

  @Override
  public ImmutableMap<Class<?>, EntityCardsController.EntityCardController<?>> getControllers() {
    return controllers;
  }

  @Override
  public boolean isSupported() {
    // Fewer than 2 info rows fitting on the screen turn this card off.
    return viewHelper.getVisibleInfoRowCount() >= 2;
  }
}
