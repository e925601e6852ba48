package com.facebook.orca.media.picking;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagesMediaPickerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
