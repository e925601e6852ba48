package com.facebook.common.quickcam;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The in-app camera. Its helpers are made where they are used, so the module binds nothing.
 */
public class QuickCamModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
