package com.facebook.events.launcher;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.events.launcher. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class EventsLauncherModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
