package com.facebook.stickers.client;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class StickerClientModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
