package com.facebook.privacy;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.privacy; it binds nothing of its
 * own.
 */
public class PrivacyModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
