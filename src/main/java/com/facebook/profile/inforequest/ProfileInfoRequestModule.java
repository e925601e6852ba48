package com.facebook.profile.inforequest;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.profile.inforequest. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class ProfileInfoRequestModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
