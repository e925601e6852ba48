package com.facebook.widget.popover;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class PopoverModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
