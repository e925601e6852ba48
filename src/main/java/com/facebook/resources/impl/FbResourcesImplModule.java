package com.facebook.resources.impl;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.resources.impl. Its package declares
 * no bindings, so it binds nothing of its own.
 */
public class FbResourcesImplModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
