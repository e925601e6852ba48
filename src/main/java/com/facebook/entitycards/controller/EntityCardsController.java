/*
 * Builds one table, at construction, from model class to card controller, by merging the
 * controller maps of each declaration whose isSupported returns true. It also keeps the event bus,
 * activity controller, error service, three loggers and context bundle that presenters receive.
 * getCardType and createPresenter both resolve the controller through getController and then
 * delegate to it. Every presenter gets the same shared service instances.
 */
package com.facebook.entitycards.controller;

import android.os.Bundle;

import com.facebook.entitycards.analytics.EntityCardRenderLogger;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.model.EntityCardFetchErrorService;
import com.facebook.entitycards.model.EntityCardsCardSupportDeclaration;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycards.view.EntityCardsCardType;
import com.facebook.presenter.ViewPresenter;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Finds, for each card model, the controller that the supported declarations register for its
 * class, and through it the card type to draw and the presenter that fills the card.
 */
public class EntityCardsController {

  /**
   * Handles the models of one class: which card type shows them and which presenter fills it.
   */
  public interface EntityCardController<T> {
    EntityCardsCardType getCardType(T model);

    ViewPresenter createPresenter(
        T model,
        EntityCardsDatasourceEventBus datasourceEventBus,
        EntityCardsActivityController activityController,
        EntityCardFetchErrorService errorService,
        EntityCardsAnalyticsLogger analyticsLogger,
        EntityCardRenderLogger renderLogger,
        EntityCardsPerfLogger perfLogger,
        Bundle contextParams);
  }

  /**
   * Keyed by exact runtime class: a model whose class is a subclass of a registered class finds no
   * entry.
   */
  private final Map<Class<?>, EntityCardController<?>> controllers = new HashMap<>();
  private final EntityCardsDatasourceEventBus datasourceEventBus;
  private final EntityCardsActivityController activityController;
  private final EntityCardFetchErrorService errorService;
  private final EntityCardsAnalyticsLogger analyticsLogger;
  private final EntityCardRenderLogger renderLogger;
  private final EntityCardsPerfLogger perfLogger;
  @Nullable private final Bundle contextParams;

  /**
   * Only the declarations that are supported on this device contribute controllers.
   */
  public EntityCardsController(
      Set<EntityCardsCardSupportDeclaration> declarations,
      EntityCardsDatasourceEventBus datasourceEventBus,
      EntityCardsActivityController activityController,
      EntityCardFetchErrorService errorService,
      EntityCardsAnalyticsLogger analyticsLogger,
      EntityCardRenderLogger renderLogger,
      EntityCardsPerfLogger perfLogger,
      @Nullable Bundle contextParams) {
    for (EntityCardsCardSupportDeclaration declaration : declarations) {
      if (declaration.isSupported()) {
        // When two supported declarations register the same model class, the one iterated later
        // replaces the earlier one, so the set's iteration order decides which controller wins.
        controllers.putAll(declaration.getControllers());
      }
    }
    this.datasourceEventBus = datasourceEventBus;
    this.activityController = activityController;
    this.errorService = errorService;
    this.analyticsLogger = analyticsLogger;
    this.renderLogger = renderLogger;
    this.perfLogger = perfLogger;
    this.contextParams = contextParams;
  }

  /**
   * Throws IllegalArgumentException when no supported declaration registered the model's class.
   */
  public EntityCardsCardType getCardType(Object model) {
    return getController(model).getCardType(model);
  }

  /**
   * Each call builds a new presenter. EntityCardsPresenterRegistry caches the result per model
   * instance, so one model is not given several presenters. A null contextParams is passed on
   * unchanged.
   */
  public ViewPresenter createPresenter(Object model) {
    return getController(model).createPresenter(
        model,
        datasourceEventBus,
        activityController,
        errorService,
        analyticsLogger,
        renderLogger,
        perfLogger,
        contextParams);
  }

  @SuppressWarnings("unchecked")
  private EntityCardController<Object> getController(Object model) {
    // A null model throws NullPointerException here, before the argument check can run.
    EntityCardController<?> controller = controllers.get(model.getClass());
    Preconditions.checkArgument(
        controller != null, "No entity card controller for %s", model.getClass());
    // The compiler cannot check this cast. It holds because each declaration keys a controller by
    // the model class that controller handles.
    return (EntityCardController<Object>) controller;
  }
}
