package com.facebook.common.ui.util;

import com.facebook.inject.AbstractLibraryModule;

/**
 * View helpers (orientation lock, view positions). They are made where they are used, so the module binds nothing.
 */
public class UiUtilModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
