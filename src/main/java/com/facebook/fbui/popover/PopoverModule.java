package com.facebook.fbui.popover;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The popover windows and menus; they are made by their users and need no bindings.
 */
public class PopoverModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
