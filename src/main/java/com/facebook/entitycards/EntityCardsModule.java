package com.facebook.entitycards;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.entitycards. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class EntityCardsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
