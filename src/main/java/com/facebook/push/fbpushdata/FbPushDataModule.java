package com.facebook.push.fbpushdata;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class FbPushDataModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
