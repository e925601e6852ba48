package com.facebook.ui.errordialog;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class ErrorDialogModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
