package com.facebook.pages.data.cache;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class AdminedPagesCacheModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
