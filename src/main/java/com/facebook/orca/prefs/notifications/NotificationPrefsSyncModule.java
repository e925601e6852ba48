package com.facebook.orca.prefs.notifications;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.prefs.notifications. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class NotificationPrefsSyncModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
