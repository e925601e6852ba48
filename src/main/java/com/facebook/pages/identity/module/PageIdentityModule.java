package com.facebook.pages.identity.module;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.pages.identity.module. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PageIdentityModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
