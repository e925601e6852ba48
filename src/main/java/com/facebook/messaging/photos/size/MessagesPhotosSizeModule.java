package com.facebook.messaging.photos.size;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagesPhotosSizeModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
