package com.facebook.entitycards.model;

import com.facebook.entitycards.controller.EntityCardsController;
import com.facebook.entitycards.view.EntityCardsCardType;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * What a plugin adds to entity cards: the card types it draws and, for each model class it
 * knows, the controller that picks a card type and builds a presenter for such a model. The
 * declarations are bound as a multibinding set.
 */
public interface EntityCardsCardSupportDeclaration {
  ImmutableSet<EntityCardsCardType> getCardTypes();

  /**
   * Keyed by the model class each controller handles.
   */
  ImmutableMap<Class<?>, EntityCardsController.EntityCardController<?>> getControllers();

  /**
   * Whether the cards of this declaration may be shown on this device.
   */
  boolean isSupported();
}
