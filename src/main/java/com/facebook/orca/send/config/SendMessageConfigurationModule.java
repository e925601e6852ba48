package com.facebook.orca.send.config;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.orca.send.config. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class SendMessageConfigurationModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
