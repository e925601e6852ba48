package com.facebook.widget.titlebar;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The title bars of the app's screens; their views and suppliers need no bindings of their own.
 */
public class TitlebarModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
