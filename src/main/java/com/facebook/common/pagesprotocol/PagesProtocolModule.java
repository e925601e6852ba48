package com.facebook.common.pagesprotocol;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.common.pagesprotocol. Its package
 * declares no bindings, so it binds nothing of its own.
 */
public class PagesProtocolModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
