/*
 * Declares two card types, a loading placeholder and an error card, and maps each model class that
 * can appear in the card list to the controller that picks its card type and builds its presenter.
 * A ScrollLoadTrigger item gets the loading card and a presenter from the injected provider. A
 * ScrollLoadError item gets the error card and an EntityCardsErrorCardPresenter wired to the fetch
 * error service. The single instance comes either from injection through the constructor or from
 * getInstance, which builds it inside the injector's singleton scope.
 */
package com.facebook.entitycards.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.controller.EntityCardsActivityController;
import com.facebook.entitycards.controller.EntityCardsController.EntityCardController;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.EntityCardsCardSupportDeclaration;
import com.facebook.entitycards.model.ScrollLoadError;
import com.facebook.entitycards.model.ScrollLoadTrigger;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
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

/**
 * This implementation is responsible for registering card types for different content
 * that we render in Entity Cards.
 */
@Singleton
public class EntityCardsBaseCardTypes implements EntityCardsCardSupportDeclaration {

  /**
   * Pool limit shared by both card types; each type's getViewPoolLimit returns this same static
   * object.
   */
  public static final RecyclableViewPoolManager.ViewPoolLimit viewPoolLimit =
      new RecyclableViewPoolManager.ViewPoolLimit(2, 1);

  /**
   * Prefill amount shared by both card types, built with both arguments zero.
   */
  public static final RecyclableViewPoolManager.ViewPoolPrefillAmount viewPrefillAmount =
      new RecyclableViewPoolManager.ViewPoolPrefillAmount(0, 0);

  /**
   * Assigned in the constructor, after the field initializers have run; the loading controller
   * reads it only when createPresenter is called, so it is set by then.
   */
  final EntityCardsLoadingCardPresenterProvider loadingCardPresenterProvider;

  /** This is the loading card type. */
  public final EntityCardsCardType loadingCardType = new EntityCardsCardType() {
    @Override
    public View createView(ViewGroup container) {
      // Builds the view through the same factory the pool uses, with the container's context, so
      // direct and pooled creation give the same view class.
      return getViewFactory().createView(container.getContext());
    }

    @Override
    public Class<EntityCardsLoadingCardView> getViewClass() {
      return EntityCardsLoadingCardView.class;
    }

    @Override
    public RecyclableViewPoolManager.ViewPoolLimit getViewPoolLimit() {
      return viewPoolLimit;
    }

    @Override
    public RecyclableViewPoolManager.ViewPoolPrefillAmount getViewPoolPrefillAmount() {
      return viewPrefillAmount;
    }

    @Override
    public IRecyclableViewFactory getViewFactory() {
      // Each call returns a new factory object; it holds no state, so separate instances behave
      // the same.
      return new IRecyclableViewFactory() {
        @Override
        public View createView(Context context) {
          return createLoadingCardView(context);
        }

        public EntityCardsLoadingCardView createLoadingCardView(Context context) {
          return new EntityCardsLoadingCardView(context);
        }
      };
    }
  };

  /** This is the error card type. */
  public final EntityCardsCardType errorCardType = new EntityCardsCardType() {
    @Override
    public View createView(ViewGroup container) {
      // Same approach as the loading card: creates the view through getViewFactory with the
      // container's context.
      return getViewFactory().createView(container.getContext());
    }

    @Override
    public Class<EntityCardsErrorCardView> getViewClass() {
      return EntityCardsErrorCardView.class;
    }

    @Override
    public RecyclableViewPoolManager.ViewPoolLimit getViewPoolLimit() {
      return viewPoolLimit;
    }

    @Override
    public RecyclableViewPoolManager.ViewPoolPrefillAmount getViewPoolPrefillAmount() {
      return viewPrefillAmount;
    }

    @Override
    public IRecyclableViewFactory getViewFactory() {
      return new IRecyclableViewFactory() {
        @Override
        public View createView(Context context) {
          return createErrorCardView(context);
        }

        public EntityCardsErrorCardView createErrorCardView(Context context) {
          return new EntityCardsErrorCardView(context);
        }
      };
    }
  };

  /**
   * Keyed by the item's model class, so a lookup must use the exact runtime class; a subclass of
   * either key class finds no controller here. The anonymous controllers read loadingCardType and
   * errorCardType only when called, so the order of field initializers does not matter.
   */
  public final ImmutableMap<Class<?>, EntityCardController<?>> controllers = ImmutableMap.<Class<?>, EntityCardController<?>>builder()
    .put(ScrollLoadTrigger.class, new EntityCardController<ScrollLoadTrigger>() {
      @Override
      public EntityCardsCardType getCardType(ScrollLoadTrigger loadingScrollTrigger) {
        return loadingCardType;
      }

      @Override
      public ViewPresenter createPresenter(
          ScrollLoadTrigger loadingScrollTrigger,
          EntityCardsDatasourceEventBus endEventBus,
          EntityCardsActivityController activityController,
          EntityCardFetchErrorService errorService,
          EntityCardsAnalyticsLogger entityCardsAnalyticsLogger,
          EntityCardRenderLogger entityCardRenderLogger,
          EntityCardsPerfLogger entityCardsPerfLogger,
          Bundle instrumentationHandlerState) {
        // Uses only the trigger; the event bus, controllers, loggers and bundle passed in are
        // ignored for loading cards.
        return loadingCardPresenterProvider.createPresenter(loadingScrollTrigger);
      }
    })
    .put(ScrollLoadError.class, new EntityCardController<ScrollLoadError>() {
      @Override
      public EntityCardsCardType getCardType(ScrollLoadError scrollLoadError) {
        return errorCardType;
      }

      @Override
      public ViewPresenter createPresenter(
          ScrollLoadError scrollLoadError,
          EntityCardsDatasourceEventBus endEventBus,
          EntityCardsActivityController activityController,
          EntityCardFetchErrorService errorService,
          EntityCardsAnalyticsLogger entityCardsAnalyticsLogger,
          EntityCardRenderLogger entityCardRenderLogger,
          EntityCardsPerfLogger entityCardsPerfLogger,
          Bundle instrumentationHandlerState) {
        // Builds a new presenter for each error item, pairing that error with the shared fetch
        // error service so retry can reach it.
        return new EntityCardsErrorCardPresenter(scrollLoadError, errorService);
      }
    })
    .build();

  /**
   * Built in the constructor from the two card type fields, which field initialization has already
   * set.
   */
  public final ImmutableSet<EntityCardsCardType> cardTypes;

  /**
   * Returns the singleton instance, creating it with the given injector on first use.
   */
  private static EntityCardsBaseCardTypes instance;
  /**
   * Gets the presenter provider from the injector; getInstance passes injector.getInjector() here.
   */
  private static EntityCardsBaseCardTypes create(InjectorLike injector) {
    return new EntityCardsBaseCardTypes(
    injector.getInstance(EntityCardsLoadingCardPresenterProvider.class));
  }
  /**
   * Locks on the class, so concurrent first calls create at most one instance. With a null
   * injector and no instance yet, it returns null.
   */
  public static EntityCardsBaseCardTypes getInstance(@Nullable InjectorLike injector) {
    synchronized (EntityCardsBaseCardTypes.class) {
      if (instance == null && injector != null) {
        // Saves the current scope type so the outer finally can restore it whatever create does.
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeSetType = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // Construction runs inside the singleton scope; the returned thread stack is needed to
          // leave that scope again.
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            // Always leaves the singleton scope, even if create throws, and does so before the
            // scope set is restored, undoing the steps in reverse order.
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(scopeSetType);
        }
      }
    }
    return instance;
  }
  @Inject
  public EntityCardsBaseCardTypes(EntityCardsLoadingCardPresenterProvider loadingCardPresenterProvider) {
    this.loadingCardPresenterProvider = loadingCardPresenterProvider;
    // Holds exactly the two card types; the controllers map can only return these two.
    cardTypes = ImmutableSet.of(loadingCardType, errorCardType);
  }

  @Override
  public ImmutableSet<EntityCardsCardType> getCardTypes() {
    return cardTypes;
  }

  @Override
  public ImmutableMap<Class<?>, EntityCardController<?>> getControllers() {
    return controllers;
  }

  @Override
  public boolean isSupported() {
    // Always reports support, so callers never skip these base card types.
    return true;
  }
}
