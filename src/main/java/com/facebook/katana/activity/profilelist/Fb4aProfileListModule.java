package com.facebook.katana.activity.profilelist;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.katana.activity.profilelist. Its
 * package declares no bindings, so it binds nothing of its own.
 */
public class Fb4aProfileListModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
