package com.facebook.languages.switcher;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.languages.switcher. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class LanguageSwitcherModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
