package com.facebook.events.data;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.events.data. Its package declares no
 * bindings, so it binds nothing of its own.
 */
public class EventsDataModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
